// Stand-in for SimpleCropView's SaveCallback (com.isseiaoki.simplecropview.callback):
// onSuccess(uri) with the Uri the crop was saved to.
package com.isseiaoki.simplecropview.callback

import android.net.Uri

interface SaveCallback {
    fun onSuccess(outputUri: Uri)

    fun onError(e: Throwable?)
}
