/*
 * Tracks upload progress for one graph request and reports it to that request's own
 * OnProgressCallback. The owner adds expected bytes with addExpectedBytes and processed bytes with
 * addBytes. Reports go through the handler when one is given, or run inline otherwise.
 */
package app.progress

import android.os.Handler
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal class ProgressTracker(
  private val handler: Handler?,
  private val request: GraphRequest,
) {
  private val notifyThreshold: Long = FacebookSdk.getOnProgressThreshold()
  private var processedBytes = 0L
  private var lastNotifiedBytes = 0L
  private var expectedBytes = 0L

  fun addBytes(bytes: Long) {
    processedBytes += bytes
    // With no expected bytes yet, processedBytes >= 0 always holds, so every call reaches
    // notifyProgress, which then returns early.
    if (processedBytes >= lastNotifiedBytes + notifyThreshold || processedBytes >= expectedBytes) {
      notifyProgress()
    }
  }

  fun addExpectedBytes(bytes: Long) {
    expectedBytes += bytes
  }

  fun notifyProgress() {
    if (processedBytes > lastNotifiedBytes) {
      val callback = request.callback
      val expected = expectedBytes
      val processed = processedBytes
      // This early return leaves lastNotifiedBytes unchanged, so a later call can still report
      // these bytes.
      if (expected <= 0L || callback !is GraphRequest.OnProgressCallback) {
        return
      }
      if (handler != null) {
        // Passes the values read now, so the posted report is fixed at this point.
        handler.post(CallbackRunnable(callback, processed, expected))
      } else {
        callback.onProgress(processed, expected)
      }
      lastNotifiedBytes = processedBytes
    }
  }

  internal class CallbackRunnable(
    private val callback: GraphRequest.Callback,
    private val processed: Long,
    private val expected: Long,
  ) : Runnable {

    override fun run() {
      if (CrashShieldHandler.isObjectCrashing(this)) {
        return
      }
      try {
        if (CrashShieldHandler.isObjectCrashing(this)) {
          return
        }
        // The cast holds because notifyProgress builds this runnable only for an
        // OnProgressCallback.
        try {
          (callback as GraphRequest.OnProgressCallback).onProgress(processed, expected)
        } catch (th: Throwable) {
          CrashShieldHandler.handleThrowable(th, this)
        }
      } catch (th: Throwable) {
        CrashShieldHandler.handleThrowable(th, this)
      }
    }
  }
}
