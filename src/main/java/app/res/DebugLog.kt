/*
 * Thin wrappers over Log, View and Toast. log ignores source, logEvent ignores context and uses
 * event as the tag, and hide uses GONE so the view frees its space.
 */
package app.res

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast

/** Small helpers for logging, hiding a view and showing a short message. */
object DebugLog {

    fun log(source: Any?, tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logEvent(context: Context, event: String, value: String) {
        Log.d(event, value)
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
