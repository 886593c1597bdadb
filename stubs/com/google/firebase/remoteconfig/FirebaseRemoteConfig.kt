// Replacement for Firebase Remote Config (FirebaseRemoteConfig and FirebaseRemoteConfigSettings).
// There is no server: the values that a fetch activates are the defaults that setDefaultsAsync
// read from the app's res/xml defaults map. Its tasks are the served Play services Task.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 12 * 3600L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }
        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}

class FirebaseRemoteConfig(val context: Context) {

    private val defaults = HashMap<String, String>()
    private var active: Map<String, String> = emptyMap()
    private var defaultsError: Exception? = IllegalStateException("no defaults set")
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads a <defaultsMap> of <entry><key/><value/></entry> from res/xml. */
    fun setDefaultsAsync(xmlResId: Int): Task<Void?> {
        return try {
            val read = HashMap<String, String>()
            context.resources.getXml(xmlResId).use { parser ->
                var key: String? = null
                var value: String? = null
                var text: String? = null
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    when (parser.eventType) {
                        XmlPullParser.START_TAG -> text = null
                        XmlPullParser.TEXT -> text = parser.text
                        XmlPullParser.END_TAG -> when (parser.name) {
                            "key" -> key = text
                            "value" -> value = text
                            "entry" -> {
                                if (key != null && value != null) read[key] = value
                                key = null; value = null
                            }
                        }
                    }
                }
            }
            defaults.clear()
            defaults.putAll(read)
            defaultsError = null
            Tasks.forResult(null)
        } catch (e: Exception) {
            defaultsError = e
            Tasks.forException(e)
        }
    }

    /**
     * The fetched values are the defaults; it fails when they could not be had.
     * Its result tells whether the active values changed.
     */
    fun fetchAndActivate(): Task<Boolean> {
        // Fails while defaults are unset or unreadable; the real fetch, which goes to the server,
        // never depends on them.
        defaultsError?.let { return Tasks.forException(it) }
        val changed = active != defaults
        // Activates the defaults themselves, whereas the real class activates fetched server
        // values and reaches defaults only through its getters.
        active = HashMap(defaults)
        return Tasks.forResult(changed)
    }

    /** The active value, else the default, else "". */
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""
}
