/*
 * Each listener owns its RateLimiter, so the window applies per instance; a refused click is
 * dropped, never delivered later.
 */
package listener

import android.view.View
import throttle.RateLimiter

/** A click listener that passes on at most one click a second to onSingleClick. */
abstract class OnSingleClickListener : View.OnClickListener {

    private val limiter = RateLimiter(1000L)

    final override fun onClick(v: View) {
        if (limiter.tryAcquire()) {
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(v: View)
}
