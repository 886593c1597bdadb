/*
 * Wraps one private preferences file behind typed getters and setters. Every context-taking call
 * reopens the file and caches it in prefs, so getPrefs and getValue return null until such a call
 * has run. Writes use apply: the in-memory values change at once and the disk write happens in the
 * background.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, all in one SharedPreferences file named by getPrefName(); NavigationService
 * listens on that file for changes.
 */
object SettingsStore {

    private const val PREF_NAME = "edge_screen_prefs"

    /** The file as last opened through any call that took a context. */
    private var prefs: SharedPreferences? = null

    private fun prefs(context: Context): SharedPreferences {
        val p = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Reassigned on every call, so the cache always holds the file from the latest context.
        prefs = p
        return p
    }

    fun getPrefName(): String = PREF_NAME

    fun getPrefs(): SharedPreferences? = prefs

    /** Everything the file holds, for logging. */
    fun getValue(): Map<String, *>? = prefs?.all

    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unread.
     */
    fun screenCountKey(): String = "screen_count"
    fun freeTrialCountKey(): String = "free_trial_count"
    fun subscribedKey(): String = "is_subscribed"
    fun subsCountKey(): String = "subs_count"
    fun openCountKey(): String = "open_count"
    fun launchCountKey(): String = "launch_count"
    fun getKey(): String = "limited_key"
    fun getFreeKey(): String = "is_free"

    /**
     * A missing key yields default; a key stored with another type makes getInt throw
     * ClassCastException.
     */
    fun getInt(context: Context, key: String, default: Int = 0): Int =
        prefs(context).getInt(key, default)

    /**
     * This, getIntWithDefault, setBoolean and contains are plain aliases of getInt, putBoolean and
     * hasKey.
     */
    fun getIntOrDefault(context: Context, key: String, default: Int): Int =
        getInt(context, key, default)

    fun getIntWithDefault(context: Context, key: String, default: Int): Int =
        getInt(context, key, default)

    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    fun getBoolean(context: Context, key: String, default: Boolean = false): Boolean =
        prefs(context).getBoolean(key, default)

    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun setBoolean(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    fun putFloat(context: Context, key: String, value: Float) {
        prefs(context).edit().putFloat(key, value).apply()
    }

    fun getString(context: Context, key: String, default: String): String =
        prefs(context).getString(key, default) ?: default

    fun getSavedString(context: Context, key: String): String? =
        prefs(context).getString(key, null)

    fun putString(context: Context, key: String, value: String?) {
        // A null value removes the key, so afterwards getSavedString returns null and hasKey
        // false.
        prefs(context).edit().putString(key, value).apply()
    }

    fun hasKey(context: Context, key: String): Boolean = prefs(context).contains(key)

    fun contains(context: Context, key: String): Boolean = hasKey(context, key)
}
