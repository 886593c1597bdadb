// Stand-in for SimpleCropView's CropCallback (com.isseiaoki.simplecropview.callback), under the
// scrambled names that the app calls: c(bitmap) = onSuccess with the cropped bitmap.
package xc

import android.graphics.Bitmap

interface b_2 {
    fun c(cropped: Bitmap)

    fun onError(e: Throwable?)
}
