/*
 * The counter and flags live in SettingsStore, so they survive restarts; unset values read as 0
 * and false.
 */
package app.dialog

import android.content.Context
import prefs.SettingsStore

/**
 * Counts the app's launches and remembers whether the user rated the app, so the main screen
 * offers the rating dialog from the fifth launch until the user rates.
 */
class RatingTracker(private val context: Context) {

    val exitCount: Int
        get() = SettingsStore.getInt(context, KEY_COUNT, 0)

    val isRated: Boolean
        get() = SettingsStore.getBoolean(context, KEY_RATED, false)

    val isDismissed: Boolean
        get() = SettingsStore.getBoolean(context, KEY_DISMISSED, false)

    /** Called once per launch. */
    fun track() {
        // The read and the write are two separate steps. On the first launch 0 is read and 1 is
        // stored.
        SettingsStore.putInt(context, KEY_COUNT, exitCount + 1)
    }

    fun markRated() {
        // Once set, nothing here clears it.
        SettingsStore.putBoolean(context, KEY_RATED, true)
    }

    companion object {
        private const val KEY_COUNT = "rate_launch_count"
        private const val KEY_RATED = "rate_done"
        private const val KEY_DISMISSED = "rate_dismissed"
    }
}
