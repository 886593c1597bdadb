/*
 * Lets a writer be told which graph request's bytes come next.
 */
package app.progress

import com.facebook.GraphRequest

internal interface ProgressListener {
  fun setCurrentRequest(request: GraphRequest?)
}
