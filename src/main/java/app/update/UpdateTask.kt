/*
 * Runs the version check off the main thread, then reports the server's text, or an error message
 * on failure, to an UpdateCallback on the main thread.
 */
package app.update

import android.os.AsyncTask
import android.util.Log
import app.callback.UpdateCallback

class UpdateTask(private val callback: UpdateCallback) : AsyncTask<String, Void, Boolean>() {

  private val tag: String = UpdateTask::class.java.simpleName
  private var response: String = ""

  override fun doInBackground(vararg params: String?): Boolean {
    // Expects the URL, package name and version code text in that order. These reads and the
    // Double conversion run outside the try, so a missing or non-numeric value throws here.
    val result =
      VersionRequest.postVersionCheck(
        params[0]!!,
        params[1]!!,
        params[2]!!.toDouble()
      )

    return try {
      Log.i(tag, "Response from url: $result")
      if (result != null) {
        response = result
      } else {
        response = "Couldn't get json from server."
        Log.e(tag, "Couldn't get json from server.")
      }
      // postVersionCheck returns null instead of throwing when the check fails.
      result != null
    } catch (e: Exception) {
      response = e.toString()
      Log.e(tag, "$e")
      false
    }
  }

  override fun onPostExecute(result: Boolean) = onResult(result)

  private fun onResult(result: Boolean) {
    super.onPostExecute(result)
    if (result) callback.onSuccess(response) else callback.onFailure(response)
  }

}
