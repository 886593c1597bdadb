// Stand-in for SimpleCropView's SaveCallback (com.isseiaoki.simplecropview.callback), under the
// scrambled names that the app calls: b(uri) = onSuccess with the Uri the crop was saved to.
package xc

import android.net.Uri

interface d_2 {
    fun b(outputUri: Uri)

    fun onError(e: Throwable?)
}
