/*
 * Shrinks the bitmap, copies its pixels into one array and runs two batches of BlurRowTask over
 * it, one task per processor in each batch. The pass-1 batch is invoked before the pass-2 batch,
 * and every task works on the same array. The result is a new ARGB_8888 bitmap at the reduced
 * size, not the original size.
 */
package app.blur

import android.graphics.Bitmap
import android.graphics.Matrix
import java.util.concurrent.Callable

internal class ParallelBlur : BlurStrategy {
    /**
     * A 1000x500 source becomes 200x100 before blurring, and the output keeps that size.
     */
    private val scale = 0.2f

    override fun blur(original: Bitmap, radius: Float): Bitmap? {
        val src = downscale(original)
        val width = src.width
        val height = src.height

        // Every task receives this same array.
        val pixels = IntArray(width * height)
        src.getPixels(pixels, 0, width, 0, 0, width, height)

        val cpuCount: Int = BlurExecutor.shared.processorCount()
        val horizontal: MutableList<Callable<Void?>?> = ArrayList(cpuCount)
        val vertical: MutableList<Callable<Void?>?> = ArrayList(cpuCount)

        for (i in 0 until cpuCount) {
            // The radius is truncated, so 10.7 becomes 10.
            val r = radius.toInt()
            horizontal.add(BlurRowTask(pixels, width, height, r, cpuCount, i, 1))
            vertical.add(BlurRowTask(pixels, width, height, r, cpuCount, i, 2))
        }

        //invoke all
        try {
            BlurExecutor.shared.invokeAll(horizontal)
            BlurExecutor.shared.invokeAll(vertical)
        } catch (e: InterruptedException) {
            // An interruption in either batch abandons the blur, and the caller gets null.
            return null
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun downscale(bitmap: Bitmap): Bitmap {
        return try {
            val transform = Matrix()
            transform.setScale(scale, scale)
            Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, transform, true
            )
        } catch (error: OutOfMemoryError) {
            // If scaling runs out of memory, the full-size original is blurred instead.
            bitmap
        }
    }

}
