package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import com.android.billingclient.api.BillingResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtherSplashesTest {

    @Test
    fun newSplashRunsToMainActivity() {
        val controller = Robolectric.buildActivity(NewSplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        idle(2000)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun oldSplashRunsToMainActivity() {
        Robolectric.buildActivity(SplashScreenActivityOld::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun oldSplashSentToTheBackgroundBeforeBillingIsReadyGoesOnOnceOnReturn() {
        val controller = Robolectric.buildActivity(SplashScreenActivityOld::class.java).create().start().resume()
        controller.pause().stop()
        controller.get().onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(0).build())
        assertNull(nextStarted(40))
        controller.restart().resume()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted(40))
    }
}
