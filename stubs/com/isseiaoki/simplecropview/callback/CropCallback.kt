// Stand-in for SimpleCropView's CropCallback (com.isseiaoki.simplecropview.callback):
// onSuccess(bitmap) hands over the cropped bitmap.
package com.isseiaoki.simplecropview.callback

import android.graphics.Bitmap

interface CropCallback {
    fun onSuccess(cropped: Bitmap)

    fun onError(e: Throwable?)
}
