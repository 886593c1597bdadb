/*
 * Checks that both alternate splash screens start MainActivity as soon as they are set up, and
 * that the new one also finishes itself after 2000 ms of idling.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import org.junit.Assert.assertEquals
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
}
