/*
 * Robolectric tests of the quick-settings tiles: each saves chosen tiles, starts
 * NavigationService, opens its panel and taps tiles by their shown name. Results are read back
 * from shadows and system settings: volume, torch, rotation, brightness, admin locking, started
 * activities, accessibility global actions and Bluetooth. controller holds the running service so
 * that stop can end it after each test.
 */
package app.panel

import android.accessibilityservice.AccessibilityService
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.AdminReceiver
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.BrightnessConfigActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.service.*
import model.QuickSettingItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class QuickSettingsTilesTest {
    /**
     * Null when a test fails before open starts the service, hence the safe call in stop.
     */
    private var controller: ServiceController<NavigationService>? = null
    private lateinit var panel: View

    @After
    fun stop() {
        controller?.end()
    }

    /** Saves the tiles, starts the service and opens the panel on its quick-settings pane. */
    private fun open(vararg tiles: String) {
        val db = DatabaseHelper(app)
        // Every tile is saved with icon 0; the tests tell tiles apart only by name.
        tiles.forEach { db.insertQuickSetting("quicksettings", QuickSettingItem(0, it)) }
        settings("quick_settings" to "true")
        controller = startService()
        panel = openPanel()
    }

    /**
     * Clicks the imageview of the first row whose widget_name text equals name; first throws
     * NoSuchElementException when none matches, failing the test.
     */
    private fun tap(name: String) = rows(panel.findViewById(R.id.srecycler3))
        .first { it.findViewById<TextView>(R.id.widget_name).text == name }
        .findViewById<View>(R.id.imageview).performClick()

    /**
     * -1 marks a setting that was never written.
     */
    private fun system(key: String) = Settings.System.getInt(app.contentResolver, key, -1)

    @Test
    fun volumeFlashAndRotationTilesChangeTheSystem() {
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        val camera = app.getSystemService(CameraManager::class.java)
        // Registers camera 0 and declares a flash feature, so the Flash tile has a torch to
        // switch.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val audio = app.getSystemService(AudioManager::class.java)
        // Volume 5 leaves room both ways: one Volume Up gives 6, then two Volume Downs give 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        open("Volume Up", "Volume Down", "Flash", "Rotate")
        tap("Volume Up")
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        tap("Volume Down"); tap("Volume Down")
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        tap("Flash")
        assertTrue(shadowOf(camera).getTorchMode("0"))
        tap("Flash")
        assertTrue(!shadowOf(camera).getTorchMode("0"))
        val list = panel.findViewById<RecyclerView>(R.id.srecycler3)
        // Rebinding the rows three times must leave exactly one torch callback registered in
        // ShadowCameraManager's static set, not one per bind.
        repeat(3) { list.adapter!!.notifyDataSetChanged(); rows(list) }
        assertEquals(1, ReflectionHelpers.getStaticField<Set<Any>>(ShadowCameraManager::class.java, "torchCallbacks").size)
        tap("Rotate")
        assertEquals(1, system(Settings.System.ACCELEROMETER_ROTATION))
        tap("Rotate")
        assertEquals(0, system(Settings.System.ACCELEROMETER_ROTATION))
    }

    @Test
    fun rotateTileShowsOffWhenTheSettingIsMissing() {
        open("Rotate")
        val tile = rows(panel.findViewById(R.id.srecycler3)).single()
        // With ACCELEROMETER_ROTATION never written, the icon must carry the appcolor tint, the
        // look the test name calls off.
        assertEquals(app.getColor(R.color.appcolor), tile.findViewById<ImageView>(R.id.imageview_widget).imageTintList!!.defaultColor)
    }

    @Test
    fun brightnessTileCyclesAndTheActivityAppliesTheLevel() {
        open("Brightness")
        val levels = mutableListOf<Int>()
        val applied = mutableListOf<Float>()
        // Each tap steps brightness and starts BrightnessConfigActivity; built from that intent,
        // it puts the level on its window and finishes on its own by idle(600).
        repeat(3) {
            tap("Brightness")
            levels += system(Settings.System.SCREEN_BRIGHTNESS)
            val started = nextActivity()!!
            assertEquals(BrightnessConfigActivity::class.java.name, started.component!!.className)
            val screen = Robolectric.buildActivity(BrightnessConfigActivity::class.java, started).create().get()
            applied += screen.window.attributes.screenBrightness
            assertTrue(!screen.isFinishing)
            idle(600)
            assertTrue(screen.isFinishing)
        }
        // Levels 10, 120 and 255 on the 0-255 scale become window brightness 10/255 (about 0.039),
        // 120/255 (about 0.47) and 1.
        assertEquals(listOf(10, 120, 255), levels)
        assertEquals(listOf(10 / 255f, 120 / 255f, 1f), applied)
        // A fourth tap after 255 switches to automatic mode instead of another level.
        tap("Brightness")
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, system(Settings.System.SCREEN_BRIGHTNESS_MODE))
    }

    @Test
    fun lockTileLocksWithDeviceAdminOrAsksForItAndHomeGoesHome() {
        open("Lock Screen", "Home Screen")
        // Without an active admin the tap asks for one; once AdminReceiver is active, the same tap
        // locks the keyguard.
        tap("Lock Screen")
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, nextActivity()!!.action)
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(ComponentName(app, AdminReceiver::class.java))
        tap("Lock Screen")
        assertTrue(app.getSystemService(KeyguardManager::class.java).isKeyguardLocked)
        tap("Home Screen")
        assertTrue(nextActivity()!!.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun powerRecentsAndNotificationsGoThroughTheEdgeServiceOnlyWhenItIsOn() {
        open("Power", "Recent", "Notification")
        // Before the accessibility service is enabled, Power shows a toast and opens accessibility
        // settings.
        tap("Power")
        assertEquals("Find and active assistive touch to use this feature", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextActivity()!!.action)

        // The value is a colon-separated list with another service first, so the check must find
        // NavigationService anywhere in it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "com.example.other/.Service:" + ComponentName(app, NavigationService::class.java).flattenToString())
        val expected = mapOf("Power" to AccessibilityService.GLOBAL_ACTION_POWER_DIALOG,
            "Recent" to AccessibilityService.GLOBAL_ACTION_RECENTS, "Notification" to AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS)
        // The system hands a start to the running service.
        val service = controller!!.get()
        for ((tile, global) in expected) {
            tap(tile)
            // The tap starts NavigationService with an intent; the test feeds that intent to
            // onStartCommand itself and expects the matching global action to be the latest
            // performed.
            val started = shadowOf(app).nextStartedService!!
            assertEquals(NavigationService::class.java.name, started.component!!.className)
            service.onStartCommand(started, 0, 1)
            assertEquals(global, shadowOf(service).globalActionsPerformed.last())
        }
    }

    @Test
    fun wifiAndBluetoothTilesCloseThePanelThenToggle() {
        val bluetooth = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(bluetooth).setEnabled(false)
        open("Wifi", "Bluetooth")
        tap("Bluetooth")
        // The panel is hidden at once; the adapter is checked only after idle(600).
        assertEquals(View.INVISIBLE, panel.visibility)
        idle(600)
        assertTrue(bluetooth.isEnabled)
        tap("Wifi")
        idle(1100)
        // The Wifi tap ends in the system's Wi-Fi panel being opened, checked only after
        // idle(1100).
        assertEquals(Settings.Panel.ACTION_WIFI, nextActivity()!!.action)
    }
}
