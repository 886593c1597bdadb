package contacts

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IconLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun iconLoaderListsLaunchableAppsWithLabels() {
        val pm = shadowOf(context.packageManager)
        val app = ApplicationInfo().apply { packageName = "com.example.notes"; nonLocalizedLabel = "Notes" }
        pm.installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = app })
        val activity = ComponentName(app.packageName, "com.example.notes.Main")
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val loader = IconLoader(context)
        assertTrue(loader.packageNames.contains("com.example.notes"))
        assertEquals("Notes", loader.getAppName("com.example.notes"))
        assertEquals("com.missing", loader.getAppName("com.missing"))
    }
}
