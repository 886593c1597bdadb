/*
 * Contract for producing a blurred bitmap from a source and a radius, with null allowed as the
 * result.
 */
package app.blur

import android.graphics.Bitmap

interface BlurStrategy {
    fun blur(bitmap: Bitmap, radius: Float): Bitmap?
}
