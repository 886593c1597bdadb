/*
 * Sets the global showing flag and close callback, then creates the native ad dialog activity with
 * no native ad to show. During setup the activity must call the callback, clear the flag and
 * finish.
 */
package com.example.app.ads.helper.activity

import com.example.app.ads.helper.isFullScreenAdShowing
import com.example.app.ads.helper.onFullScreenAdClosed
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullScreenNativeAdDialogActivityTest {

    @Test
    fun withNoNativeAdItClosesAtOnceAndTellsTheCaller() {
        var closed = false
        isFullScreenAdShowing = true
        onFullScreenAdClosed = { closed = true }

        // setup() drives create, start and resume, so everything asserted below has to happen
        // inside those lifecycle calls.
        val activity = Robolectric.buildActivity(FullScreenNativeAdDialogActivity::class.java)
            .setup().get()

        assertTrue(closed)
        assertFalse(isFullScreenAdShowing)
        assertTrue(activity.isFinishing)
    }
}
