/*
 * A plain holder in which callbacks starts empty and callbackHandler starts null. Callback is an
 * empty marker, and OnProgressCallback adds the progress call with current and max values.
 */
package app.progress

import android.os.Handler

/**
 * A batch of requests written through one ProgressOutputStream: the callbacks told of the batch's
 * progress, and the handler they run on (none: on the writing thread).
 */
internal class RequestBatch {
  val callbacks: MutableList<Callback> = ArrayList()
  var callbackHandler: Handler? = null

  interface Callback

  interface OnProgressCallback : Callback {
    fun onBatchProgress(batch: RequestBatch, current: Long, max: Long)
  }
}
