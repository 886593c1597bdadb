/*
 * Looper helpers shared by the activity tests in this package. Each step advances the main looper
 * clock by 200 ms and sleeps 20 ms of real time so background threads can post results.
 * nextStarted and waitFor give up after 100 steps, which is 20 s of looper clock.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper on in clock steps (real time passes too, for background work). */
internal fun idle(millis: Long = 200) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    Thread.sleep(20)
}

/** The next activity that the app starts, waiting up to 20 s of clock for one. */
internal fun nextStarted(steps: Int = 100): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    repeat(steps) {
        app.nextStartedActivity?.let { return it }
        idle()
    }
    return null
}

/** Waits until [done] holds, running the looper on meanwhile. */
internal fun waitFor(done: () -> Boolean): Boolean {
    repeat(100) {
        if (done()) return true
        idle()
    }
    // One last check after the final idle, so a condition that becomes true on the last step still
    // counts.
    return done()
}
