/*
 * Wraps the private "update_prefs" file. getString returns the given default for a missing key,
 * and putString saves asynchronously through apply.
 */
package app.update

import android.content.Context

/** The update check's own stored values. */
class PrefsHelper(context: Context) {
    private val prefs = context.getSharedPreferences("update_prefs", Context.MODE_PRIVATE)

    fun getString(key: String, default: String): String? = prefs.getString(key, default)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
