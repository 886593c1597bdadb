/*
 * Runs a two-pass box blur across a thread pool and posts the finished work to the main thread.
 * blurRow handles one caller-chosen slice, so a pass is split into one task per index and run
 * through invokeAll, which returns only when every slice is done. Pass 2 then reads the pixels
 * that pass 1 wrote. The executor is created lazily as one shared instance.
 */
package app.blur

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Threads for the blur: one for whole blurs started by BlurBuilder.into, a pool of one thread per
 * processor for the row tasks, and the main thread for showing the result. The row pass is a box
 * blur over one slice of the pixels.
 */
class BlurExecutor private constructor() {
    private val background: ExecutorService = Executors.newSingleThreadExecutor()
    private val rows: ExecutorService = Executors.newFixedThreadPool(processorCount())
    private val main = Handler(Looper.getMainLooper())

    fun processorCount(): Int = Runtime.getRuntime().availableProcessors()

    fun runInBackground(task: () -> Unit) {
        background.execute(task)
    }

    fun runOnMain(task: () -> Unit) {
        main.post(task)
    }

    @Throws(InterruptedException::class)
    fun invokeAll(tasks: List<Callable<Void?>?>) {
        rows.invokeAll(tasks)
    }

    /**
     * Pass 1 blurs rows taskIndex * height / taskCount until the next slice's first row, each
     * along x; pass 2 blurs the same share of columns, each along y. Edge pixels repeat outward.
     */
    fun blurRow(
        pixels: IntArray, width: Int, height: Int, radius: Int,
        taskCount: Int, taskIndex: Int, pass: Int
    ) {
        val lines = if (pass == 1) height else width
        val length = if (pass == 1) width else height
        val step = if (pass == 1) 1 else width
        val line = IntArray(length)
        // Integer division makes the slices cover every line exactly once. With 10 rows and 3
        // tasks, the slices are 0–2, 3–5 and 6–9.
        for (l in taskIndex * lines / taskCount until (taskIndex + 1) * lines / taskCount) {
            val start = if (pass == 1) l * width else l
            // The line is copied first so each average reads original values, not ones this loop
            // has already overwritten.
            for (i in 0 until length) line[i] = pixels[start + i * step]
            for (i in 0 until length) {
                var a = 0
                var r = 0
                var g = 0
                var b = 0
                for (k in i - radius..i + radius) {
                    val c = line[k.coerceIn(0, length - 1)]
                    // ushr keeps alpha positive when the top bit is set; the other channels are
                    // masked after a signed shift.
                    a += c ushr 24
                    r += c shr 16 and 0xff
                    g += c shr 8 and 0xff
                    b += c and 0xff
                }
                // Every window holds 2 * radius + 1 samples, clamped ones included, so the sum is
                // divided by that count; radius 0 leaves the pixels as they were.
                val n = 2 * radius + 1
                pixels[start + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    companion object {
        val shared: BlurExecutor by lazy { BlurExecutor() }
    }
}
