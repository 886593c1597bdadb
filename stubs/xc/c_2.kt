// Stand-in for SimpleCropView's LoadCallback (com.isseiaoki.simplecropview.callback), under the
// scrambled names that the app calls: a() = onSuccess once the image is loaded.
package xc

interface c_2 {
    fun a()

    fun onError(e: Throwable?)
}
