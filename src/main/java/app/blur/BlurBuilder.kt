/*
 * Takes a bitmap and radius through chained setters and blurs them with ParallelBlur. blur() runs
 * on the calling thread, while into() hands the work to BlurExecutor.shared and posts the result
 * to an ImageView on the main thread. After a background blur the source bitmap is recycled and
 * cleared, so the builder needs a new setBitmap before it is used again.
 */
package app.blur

import android.graphics.Bitmap
import android.widget.ImageView

class BlurBuilder {
    private var strategy: BlurStrategy = ParallelBlur()
    private var radius = 10f
    private var bitmap: Bitmap? = null

    fun setBitmap(bitmap: Bitmap): BlurBuilder {
        this.bitmap = bitmap
        return this
    }

    fun setRadius(radius: Float): BlurBuilder {
        // Any radius outside (0, 25] becomes 25, not a minimum: 12 stays 12, while 0, -3 and 30
        // all become 25.
        this.radius = if (radius > 0f && radius <= 25f) radius else 25f
        return this
    }

    fun useDefaultStrategy(): BlurBuilder {
        return apply { strategy = ParallelBlur() }
    }

    fun blur(): Bitmap? {
        // Returns null when no bitmap has been set.
        return bitmap?.let { strategy.blur(it, radius) }
    }

    fun into(imageView: ImageView) {
        BlurExecutor.shared.runInBackground {
            blurAndShow(this@BlurBuilder, imageView)
        }
    }

    companion object {
        private fun blurAndShow(builder: BlurBuilder, imageView: ImageView) {
            // With no bitmap set, nothing runs and the ImageView is left unchanged.
            val bitmap: Bitmap = builder.bitmap ?: return
            if (!bitmap.isRecycled) {
                val blurred = builder.blur()
                if (blurred != null) {
                    BlurExecutor.shared.runOnMain {
                        setBitmapOn(
                            imageView, blurred
                        )
                    }
                }
                // Runs whether or not blurring produced a result, so the source is recycled even
                // when blur() returned null.
                builder.bitmap?.recycle()
                builder.bitmap = null
            }
        }

        private fun setBitmapOn(imageView: ImageView, bitmap: Bitmap) {
            imageView.setImageBitmap(bitmap)
        }
    }
}
