/*
 * Matches by class name in ActivityManager's running-service list; since Android 8.0 that list
 * holds only the calling app's own services.
 */
package utils

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {
    /** True while a service of this class runs in the app. */
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }
}
