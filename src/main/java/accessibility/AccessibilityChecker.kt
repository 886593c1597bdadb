/*
 * Reads the secure setting that lists enabled accessibility services as colon-separated flattened
 * component names, and answers true when any entry equals this app's NavigationService component.
 * getInstance builds a new checker on every call, holding the application context rather than the
 * caller's.
 */
package accessibility

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.solneno.edge.screen.action.smart.panel.sidebar.service.NavigationService

/**
 * Tells whether the edge service (NavigationService) is turned on in the system's accessibility
 * settings.
 */
class AccessibilityChecker private constructor(private val context: Context) {

    fun isServiceEnabled(): Boolean {
        val service = ComponentName(context, NavigationService::class.java)
        // A missing setting means no service is enabled, so the answer is false.
        val enabled = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        val splitter = TextUtils.SimpleStringSplitter(':')
        splitter.setString(enabled)
        for (name in splitter) {
            // Parsed ComponentNames are compared rather than raw strings, so the short and full
            // class forms of the same service both match.
            if (service == ComponentName.unflattenFromString(name)) return true
        }
        return false
    }

    companion object {
        fun getInstance(context: Context): AccessibilityChecker =
            AccessibilityChecker(context.applicationContext)
    }
}
