// Stand-in for the Facebook SDK's com.facebook.GraphRequest (sign-in SDK, not used here): only the
// request's callback and the progress callback type that app.progress reads.
package com.facebook

class GraphRequest {
  var callback: Callback? = null

  interface Callback

  interface OnProgressCallback : Callback {
    fun onProgress(current: Long, max: Long)
  }
}
