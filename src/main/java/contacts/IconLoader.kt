/*
 * Wraps the context's PackageManager to list launchable apps and resolve a package name to its
 * label or icon. Lookups for a package that is not installed fall back instead of throwing, so
 * callers get a value for every name.
 */
package contacts

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** The installed apps that the launcher shows: their package names, labels and icons. */
class IconLoader(private val context: Context) {

    private val packageManager: PackageManager = context.packageManager

    /** Package names of the launchable apps, one each, in the package manager's order. */
    val packageNames: ArrayList<String>
        get() {
            // Each read of packageNames builds the list afresh from a query for activities with
            // the MAIN action and the LAUNCHER category.
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val names = ArrayList<String>()
            for (info in packageManager.queryIntentActivities(intent, 0)) {
                val name = info.activityInfo.packageName
                // A package with two launcher activities is matched twice; this check keeps only
                // its first.
                if (!names.contains(name)) {
                    names.add(name)
                }
            }
            return names
        }

    /** The app's label, or the package name itself when it is not installed. */
    fun getAppName(packageName: String): String = try {
        packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

    /** The app's icon, or the system's default icon when it is not installed. */
    fun getAppIcon(packageName: String): Drawable = try {
        packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        packageManager.defaultActivityIcon
    }
}
