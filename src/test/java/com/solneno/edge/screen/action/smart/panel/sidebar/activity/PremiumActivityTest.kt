/*
 * Drives the paywall, built with the FromSplash extra on or off. The extra decides where closing
 * goes: from the splash, close opens MainActivity; otherwise the paywall just finishes. The tests
 * check the price text, that starting the trial launches the monthly purchase without ending the
 * screen, the links to more plans and the privacy policy, and the purchase path through the
 * thank-you screen and back. open() idles after setup so that texts filled in later are in place
 * before they are read.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.app.ads.helper.purchase.ProductPurchaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Product id of the monthly subscription, used both to report a purchase and to check which
     * product was launched.
     */
    private val monthly = "com.edge.screen.subscription.monthly"

    private fun open(fromSplash: Boolean): PremiumActivity {
        val intent = Intent(app, PremiumActivity::class.java).putExtra("FromSplash", fromSplash)
        return Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun showsPriceAndTrialAndBuyingEndsUnpaid() {
        val paywall = open(fromSplash = true)
        // The trial line combines the monthly price and the 3-day trial length.
        assertEquals("$4.99/Month after FREE 3 Days trial", text(paywall, R.id.tv_month_trial))
        assertEquals(app.getString(R.string.start_free_trial), text(paywall, R.id.tv_free_trial))
        paywall.findViewById<View>(R.id.con_start_trial).performClick()
        assertTrue(waitFor { ProductPurchaseHelper.lastLaunchedProductId == monthly })
        assertFalse(paywall.isFinishing)
        // After the purchase launch, no other screen has been started.
        assertNull(nextStarted(5))
    }

    @Test
    fun closeFromSplashOpensMainActivity() {
        val paywall = open(fromSplash = true)
        paywall.findViewById<View>(R.id.iv_sub_close).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun closeOtherwiseFinishes() {
        val paywall = open(fromSplash = false)
        paywall.onBackPressed()
        idle()
        assertTrue(paywall.isFinishing)
        assertNull(nextStarted(5))
    }

    @Test
    fun morePlansOpensMorePlanActivity() {
        val paywall = open(fromSplash = false)
        paywall.findViewById<View>(R.id.tv_limited).performClick()
        assertEquals(MorePlanActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun policyTextOpensThePrivacyScreen() {
        val paywall = open(fromSplash = true)
        paywall.findViewById<View>(R.id.tv_policy).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun purchaseShowsThanksWhoseResultThePaywallPassesOn() {
        val paywall = open(fromSplash = true)
        // Reporting a purchase through the helper makes the open paywall start SubThanksActivity.
        ProductPurchaseHelper.reportPurchase(app, monthly)
        val thanksIntent = nextStarted()!!
        assertEquals(SubThanksActivity::class.java.name, thanksIntent.component!!.className)
        val thanks = Robolectric.buildActivity(SubThanksActivity::class.java, thanksIntent).setup().get()
        thanks.findViewById<View>(R.id.btn_sub_tnx).performClick()
        assertTrue(thanks.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(thanks).resultCode)
        // The thanks result is handed back to the paywall by hand, with the same intent; on
        // RESULT_OK the paywall opens MainActivity and finishes.
        shadowOf(paywall).receiveResult(thanksIntent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(paywall.isFinishing)
    }
}
