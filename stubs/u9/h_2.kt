// Stand-in for the Firebase/Play services Task (the result of an asynchronous call), under the
// scrambled names that the app calls: p() = isSuccessful, c(listener) = addOnCompleteListener.
// Part of the Remote Config replacement; the work behind it is done before the task is handed out.
package u9

import android.os.Handler
import android.os.Looper

class h_2<T> private constructor(val result: T?, val exception: Exception?) {

    /** isSuccessful */
    fun p(): Boolean = exception == null

    /** addOnCompleteListener: like the real one, the listener runs on the main thread. */
    fun c(listener: (h_2<T>) -> Unit): h_2<T> {
        Handler(Looper.getMainLooper()).post { listener(this) }
        return this
    }

    companion object {
        fun <T> forResult(result: T): h_2<T> = h_2(result, null)
        fun <T> forException(exception: Exception): h_2<T> = h_2(null, exception)
    }
}
