/*
 * An outer loop runs up to ten passes, each starting again from the launcher intent. An inner loop
 * builds each screen from its intent, captures it and asks waitForNext for the next screen it
 * starts. The inner chain ends when no screen is started or the started intent has no explicit
 * component. The test returns as soon as it reaches a MainActivity and otherwise fails after the
 * tenth pass.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start: Robolectric creates the manifest's Application; this starts the launcher activity
 * that the manifest names, lets the looper run past the splash's delays, follows each screen to
 * the one it opens, and writes a PNG of every screen reached to target/start/. The launcher runs
 * again, as on the next starts of the app, until it leads to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val app = RuntimeEnvironment.getApplication()
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Ten passes bound the number of launches; if none reaches MainActivity, the
        // AssertionError below fails the test.
        for (run in 1..10) {
            var intent: Intent? = launcher
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Activity>
                val screen = Robolectric.buildActivity(type, intent).setup().get()
                // A short idle lets posted work run, so the decor view has been laid out before it
                // is drawn.
                idle(Duration.ofMillis(100))
                shot(screen, "$run-${type.simpleName}.png")
                if (screen is MainActivity) return
                // Intents without a component, such as implicit ones, cannot be mapped to a class
                // here, so they end the chain.
                intent = waitForNext()?.takeIf { it.component != null }
            }
        }
        throw AssertionError("the main screen was not reached")
    }

    /** Runs the looper on, in clock steps, until a screen starts another (or 20 s pass). */
    private fun waitForNext(): Intent? {
        // 100 steps of 200 ms give 20 s of looper clock. The 20 ms real sleep in each step lets
        // background threads post their results.
        repeat(100) {
            shadowOf(app).nextStartedActivity?.let { return it }
            idle(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        return null
    }

    private fun idle(step: Duration) = shadowOf(Looper.getMainLooper()).idleFor(step)

    private fun shot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // Bitmap.createBitmap throws for a zero width or height, so this needs a decor view that
        // has been laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument has no effect. use() closes the file even if
        // compress throws.
        FileOutputStream(File(out, name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${File(out, name).path}")
    }
}
