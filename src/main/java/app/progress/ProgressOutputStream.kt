/*
 * Counts bytes passing through a wrapped output stream for a request batch. It credits them to the
 * current request's tracker and reports batch progress to OnProgressCallback listeners. A caller
 * picks the request with setCurrentRequest before writing its bytes, and each write goes through
 * addProgress. addProgress notifies once the unreported bytes reach the SDK threshold or the total
 * reaches maxProgress. Reports are posted to the batch's handler when it has one, or run on the
 * writing thread otherwise. Closing flushes every tracker and then the batch listeners.
 */
package app.progress

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

internal class ProgressOutputStream(
  out: OutputStream,
  private val requests: RequestBatch,
  private val progressMap: Map<GraphRequest, ProgressTracker>,
  private val maxProgress: Long,
) : FilterOutputStream(out), ProgressListener {

  private var bytesWritten = 0L
  private var lastNotifiedBytes = 0L
  private var currentProgress: ProgressTracker? = null
  private val notifyThreshold: Long = FacebookSdk.getOnProgressThreshold()

  override fun setCurrentRequest(request: GraphRequest?) {
    // A request missing from progressMap also yields null, so its bytes count only toward the
    // batch total.
    currentProgress = if (request != null) progressMap[request] else null
  }

  @Throws(IOException::class)
  override fun close() {
    super.close()
    for (progress in progressMap.values) {
      progress.notifyProgress()
    }
    notifyListeners()
  }

  fun addProgress(size: Long) {
    currentProgress?.addBytes(size)
    bytesWritten += size
    // Example with a threshold of 100: writes of 60 then 50 give 60, which reports nothing, then
    // 110, which notifies and moves lastNotifiedBytes to 110.
    if (bytesWritten >= lastNotifiedBytes + notifyThreshold || bytesWritten >= maxProgress) {
      notifyListeners()
    }
  }

  fun getProgress(): Long {
    return bytesWritten
  }

  fun getMaxProgress(): Long {
    return maxProgress
  }

  fun notifyListeners() {
    // Skips when nothing was written since the last report, so close after a final maxProgress
    // report sends no duplicate.
    if (bytesWritten > lastNotifiedBytes) {
      for (callback in requests.callbacks) {
        if (callback is RequestBatch.OnProgressCallback) {
          val callbackHandler = requests.callbackHandler
          if (callbackHandler != null) {
            callbackHandler.post(
              object : Runnable {

                private val progressCallback: RequestBatch.OnProgressCallback = callback

                override fun run() {
                  if (CrashShieldHandler.isObjectCrashing(this)) {
                    return
                  }
                  try {
                    if (CrashShieldHandler.isObjectCrashing(this)) {
                      return
                    }
                    try {
                      // Reads the count when the handler runs, not when posted, so it may include
                      // later writes.
                      progressCallback.onBatchProgress(requests, getProgress(), getMaxProgress())
                    } catch (th: Throwable) {
                      CrashShieldHandler.handleThrowable(th, this)
                    }
                  } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, this)
                  }
                }
              })
          } else {
            callback.onBatchProgress(requests, bytesWritten, maxProgress)
          }
        }
      }
      lastNotifiedBytes = bytesWritten
    }
  }

  @Throws(IOException::class)
  override fun write(buffer: ByteArray) {
    out.write(buffer)
    addProgress(buffer.size.toLong())
  }

  @Throws(IOException::class)
  override fun write(buffer: ByteArray, offset: Int, length: Int) {
    out.write(buffer, offset, length)
    addProgress(length.toLong())
  }

  @Throws(IOException::class)
  override fun write(oneByte: Int) {
    out.write(oneByte)
    addProgress(1)
  }
}
