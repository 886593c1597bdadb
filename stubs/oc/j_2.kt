// Replacement for Firebase Remote Config (FirebaseRemoteConfig), under the scrambled names that
// the app calls: v(xml) = setDefaultsAsync, t(settings) = setConfigSettingsAsync,
// i() = fetchAndActivate, l(key) = getString. There is no server: the values that a fetch
// activates are the defaults that v() read from the app's res/xml defaults map.
package oc

import android.content.Context
import org.xmlpull.v1.XmlPullParser
import u9.h_2

class j_2(val context: Context) {

    class Settings(val minimumFetchIntervalInSeconds: Long) {
        class Builder {
            private var interval = 12 * 3600L
            fun d(seconds: Long) = apply { interval = seconds }
            fun build() = Settings(interval)
        }
    }

    private val defaults = HashMap<String, String>()
    private var active: Map<String, String> = emptyMap()
    private var defaultsError: Exception? = IllegalStateException("no defaults set")
    var settings = Settings.Builder().build()
        private set

    /** setConfigSettingsAsync */
    fun t(settings: Settings): h_2<Void?> {
        this.settings = settings
        return h_2.forResult(null)
    }

    /** setDefaultsAsync: reads a <defaultsMap> of <entry><key/><value/></entry> from res/xml. */
    fun v(xmlResId: Int): h_2<Void?> {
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
            h_2.forResult(null)
        } catch (e: Exception) {
            defaultsError = e
            h_2.forException(e)
        }
    }

    /**
     * fetchAndActivate: the fetched values are the defaults; it fails when they could not be had.
     * Its result tells whether the active values changed.
     */
    fun i(): h_2<Boolean> {
        defaultsError?.let { return h_2.forException(it) }
        val changed = active != defaults
        active = HashMap(defaults)
        return h_2.forResult(changed)
    }

    /** getString: the active value, else the default, else "". */
    fun l(key: String): String = active[key] ?: defaults[key] ?: ""
}
