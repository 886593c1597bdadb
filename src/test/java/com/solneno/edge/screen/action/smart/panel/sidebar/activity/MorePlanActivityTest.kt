/*
 * Tests the more-plans screen reached the way the app reaches it. Setup opens PremiumActivity,
 * taps its more-plans link and builds MorePlanActivity from the intent that tap started, so the
 * screen gets whatever the paywall put in that intent. The tests then read the yearly and monthly
 * prices and trial texts, switch to the monthly plan and start a purchase, and tap the terms link.
 * Native graphics mode measures real TextView layouts, which the link tap needs to hit a point
 * inside the link.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.content.Intent
import android.text.Spannable
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.example.app.ads.helper.purchase.ProductPurchaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MorePlanActivityTest {

    private lateinit var plans: MorePlanActivity

    /** Opened the app's way: from the paywall's "more plans" link, once billing has listed the plans. */
    @Before
    fun open() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PremiumActivity::class.java)
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        idle()
        paywall.findViewById<View>(R.id.tv_limited).performClick()
        // The !! makes setup fail outright if the tap launched nothing.
        plans = Robolectric.buildActivity(MorePlanActivity::class.java, nextStarted()!!).setup().get()
        idle()
    }

    private fun text(id: Int) = plans.findViewById<TextView>(id).text.toString()

    @Test
    fun showsPricesSavingAndTrials() {
        assertEquals("$29.99", text(R.id.tv_year_price))
        assertEquals("$4.99", text(R.id.tv_Month_price))
        // Twelve months at 4.99 cost 59.88, and 29.99 is about half of that, which gives the 50%
        // saving.
        assertEquals("Save 50%", text(R.id.tv_year_discount))
        // The yearly price spread over a year: 29.99 / 12 ≈ 2.50 per month.
        assertEquals("7 Days free trial, ($2.50/Month)", text(R.id.con_year_tv_des))
        assertEquals("3 Days Free trial", text(R.id.con_month_tv_des))
        assertEquals("Start Your 7 Days trial", text(R.id.btn_3Day_trail))
    }

    @Test
    fun selectingAPlanBuysThatPlanUnpaid() {
        // Choosing the monthly card relabels the button with the 3-day trial and hides the yearly
        // saving badge.
        plans.findViewById<View>(R.id.cv_month).performClick()
        assertEquals("Start Your 3 Days trial", text(R.id.btn_3Day_trail))
        assertEquals(View.GONE, plans.findViewById<View>(R.id.tv_year_discount).visibility)
        plans.findViewById<View>(R.id.btn_3Day_trail).performClick()
        // The button launches the monthly product through ProductPurchaseHelper. No purchase
        // completes, so the screen stays open.
        assertTrue(waitFor { ProductPurchaseHelper.lastLaunchedProductId == "com.edge.screen.subscription.monthly" })
        assertFalse(plans.isFinishing)
    }

    @Test
    fun termsLinkOpensInACustomTab() {
        val terms = plans.findViewById<TextView>(R.id.tv_terms_service)
        val text = terms.text as Spannable
        // The first URLSpan in the text is the terms link.
        val link = text.getSpans(0, text.length, URLSpan::class.java)[0]
        val layout = terms.layout
        // One character past the start of the span lies inside the link and is not on its edge.
        val offset = text.getSpanStart(link) + 1
        val line = layout.getLineForOffset(offset)
        // The glyph's x in the layout, plus the left padding, gives a view coordinate.
        val x = layout.getPrimaryHorizontal(offset) + terms.totalPaddingLeft
        // The middle of that line, plus the top padding, puts y inside the text line in view
        // coordinates.
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + terms.totalPaddingTop
        // Only ACTION_UP is sent, because LinkMovementMethod opens a link on the up event.
        val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0)
        assertTrue(terms.movementMethod.onTouchEvent(terms, text, up))
        val opened = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link.url, opened.dataString)
        // The customtabs session extra marks the launch as a Custom Tab and not a plain browser
        // view.
        assertTrue(opened.hasExtra("android.support.customtabs.extra.SESSION"))
    }
}
