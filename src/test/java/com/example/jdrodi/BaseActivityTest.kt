/*
 * Tests BaseActivity through Screen, a minimal subclass that records each setup hook it is given.
 * The first test checks that setting the content view runs the hooks in a fixed order, that
 * mContext is the activity itself and that the progress dialog exists but starts hidden. The
 * second test moves the main looper's clock and reads the private lastClickTime field to show that
 * onClick ignores clicks arriving too soon after an accepted one.
 */
package com.example.jdrodi

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /**
     * Calling setContentView in onCreate is what triggers the four recorded hooks; getContext
     * returns the activity so the test can compare mContext with it.
     */
    class Screen : BaseActivity() {
        val hooks = mutableListOf<String>()
        override fun getContext(): Activity = this
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(android.R.layout.simple_list_item_1)
        }
        override fun setupToolbar() { hooks += "toolbar" }
        override fun setupViews() { hooks += "views" }
        override fun initData() { hooks += "data" }
        override fun setupListeners() { hooks += "listeners" }
    }

    @Test
    fun setContentViewRunsTheHooksInOrder() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        assertEquals(listOf("toolbar", "views", "data", "listeners"), screen.hooks)
        assertSame(screen, screen.mContext)
        assertFalse(screen.progress.isShowing)
        screen.progress.show()
        assertEquals(true, screen.progress.isShowing)
    }

    @Test
    fun clicksWithinTheIntervalAreDropped() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        // lastClickTime has no accessor, so reflection reads it; renaming the field breaks this
        // test.
        val last = BaseActivity::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
        val view = View(screen)
        // Advancing 2 s first puts the first click far enough past any earlier click time for it
        // to be accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.onClick(view)
        val first = last.getLong(screen)
        // Worked timing: a click 500 ms after the accepted one leaves lastClickTime unchanged, so
        // it was dropped. A click at 1100 ms is accepted and stores first + 1100. So the interval
        // is over 500 ms and at most 1100 ms, and the stored time follows the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        screen.onClick(view)
        assertEquals(first, last.getLong(screen))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screen.onClick(view)
        assertEquals(first + 1100, last.getLong(screen))
    }
}
