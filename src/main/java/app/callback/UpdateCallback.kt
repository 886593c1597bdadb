/*
 * Success carries the response as text; failure carries a message instead.
 */
package app.callback

/** The result of the version check that UpdateTask runs. */
interface UpdateCallback {
    fun onSuccess(response: String)
    fun onFailure(message: String)
}
