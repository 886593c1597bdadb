// Stand-in for SimpleCropView's LoadCallback (com.isseiaoki.simplecropview.callback):
// onSuccess() once the image is loaded.
package com.isseiaoki.simplecropview.callback

interface LoadCallback {
    fun onSuccess()

    fun onError(e: Throwable?)
}
