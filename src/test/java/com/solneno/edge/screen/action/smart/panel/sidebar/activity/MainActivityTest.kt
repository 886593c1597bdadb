/*
 * Robolectric tests drive the main screen by clicking its views and check the effects through
 * SettingsStore, the database, started intents, dialogs and Share's static fields. Every test
 * builds the screen with start(), which also empties the queue of intents the screen launched on
 * opening. After that, each read of nextStartedActivity sees only what the test's own clicks
 * launched. screenSize resets Share before each test, because the screen reads the width from
 * there and the rating test reads the rating back. Each click is followed by idling, so work the
 * handler posts with a delay has run before anything is asserted.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.database.DatabaseHelper
import app.dialog.RatingTracker
import app.res.ResourceIds
import com.solneno.edge.screen.action.smart.panel.sidebar.AdminReceiver
import com.solneno.edge.screen.action.smart.panel.sidebar.MyApplication
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SettingsStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The Robolectric application; its shadow holds the queue of started activities and the set of
     * granted permissions that these tests read and change.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun screenSize() {
        // The splash stores the screen width here before the main screen opens.
        Share.screenWidth = 1080
        // Starting from -1 means the value checked in lowRatingThanksTheUser was written by the
        // rating dialog, not left over from an earlier test.
        Share.rating = -1
    }

    /** The main screen, with whatever it started on opening (the permission prompt) drained. */
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            idle(1300)
            // Each read of nextStartedActivity removes one intent from the queue, so the loop
            // stops at the first null, when the queue is empty.
            while (shadowOf(app).nextStartedActivity != null) continue
        }

    /**
     * Compares images by the resource id that Robolectric recorded when the background drawable
     * was created, not by pixels.
     */
    private fun iconOf(v: View) = shadowOf(v.background).createdFromResId

    /**
     * Idling 1300 after every click gives handlers that post delayed work time to finish before a
     * test reads the results.
     */
    private fun click(a: MainActivity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle(1300)
    }

    /**
     * Pops one launch from the queue, or gives null when nothing was started, so two calls in a
     * row never return the same intent.
     */
    private fun startedName() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun tilesTurnTheirPaneOnAndOff() {
        val a = start()
        // Each triple is a tile, the SettingsStore key it flips and the checkbox image that
        // mirrors that key.
        val tiles = listOf(
            Triple(ResourceIds.apps_layout, "apps", ResourceIds.apps_checkbox),
            Triple(ResourceIds.calendar_layout, "calendar", ResourceIds.calendar_checkbox),
            Triple(ResourceIds.music_layout, "music_player", ResourceIds.music_checkbox),
            Triple(ResourceIds.calculator_layout, "calculator", ResourceIds.calc_checkbox))
        // Two clicks per tile: the first stores "true" and shows ic_check, the second stores
        // "false" and shows ic_uncheck, so every tile ends where it began.
        for ((tile, key, check) in tiles) {
            click(a, tile)
            assertEquals("true", SettingsStore.getString(a, key, ""))
            assertEquals(R.drawable.ic_check, iconOf(a.findViewById<ImageView>(check)))
            click(a, tile)
            assertEquals("false", SettingsStore.getString(a, key, ""))
            assertEquals(R.drawable.ic_uncheck, iconOf(a.findViewById<ImageView>(check)))
        }
        // With every pane off again, the apps pane has no border drawable.
        assertNull(a.findViewById<View>(ResourceIds.apps_border).background)
        // A new main screen shows what was stored.
        click(a, ResourceIds.music_layout)
        // Only music is on now, so a freshly built screen draws image_border around the music pane
        // from the stored value alone.
        assertEquals(R.drawable.image_border, iconOf(start().findViewById(ResourceIds.music_border)))
    }

    @Test
    fun contactsTileAsksForContactsFirst() {
        val a = start()
        click(a, ResourceIds.contacts_layout)
        // The first click only asks for the permission, so the key stays "false" until the result
        // arrives.
        assertEquals("false", SettingsStore.getString(a, "contacts", "false"))
        val asked = shadowOf(a).lastRequestedPermission
        // The same request code is passed back when the result is delivered by hand below.
        assertEquals(11111, asked.requestCode)
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0])

        // The grant is recorded in the shadow before the callback, so the permission state matches
        // the granted result passed in.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        a.onRequestPermissionsResult(11111, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("true", SettingsStore.getString(a, "contacts", "false"))
        assertEquals(R.drawable.ic_check, iconOf(a.findViewById(ResourceIds.contacts_checkbox)))
    }

    @Test
    fun quickSettingsTileNeedsBluetoothAndAdminFirst() {
        val a = start()
        // Robolectric's app may write settings already, so Bluetooth is the first thing missing.
        click(a, ResourceIds.quicksettings_layout)
        // The first click requests BLUETOOTH_CONNECT and nothing else.
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(a).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // With Bluetooth granted, the next step is device admin, asked through an activity started
        // for a result; the tile stays off meanwhile.
        click(a, ResourceIds.quicksettings_layout)
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(a).nextStartedActivityForResult.intent.action)
        assertEquals("false", SettingsStore.getString(a, "quick_settings", "false"))

        val dpm = a.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // Once AdminReceiver is an active admin, the third click passes every check and turns the
        // tile on.
        shadowOf(dpm).setActiveAdmin(ComponentName(a, AdminReceiver::class.java))
        click(a, ResourceIds.quicksettings_layout)
        assertEquals("true", SettingsStore.getString(a, "quick_settings", "false"))
        assertEquals(R.drawable.ic_check, iconOf(a.findViewById(ResourceIds.quicksettings_checkbox)))
    }

    @Test
    fun firstRunSavesSixAppsAndSixTiles() {
        val pm = shadowOf(app.packageManager)
        // Seven launchable packages, each with a MAIN/LAUNCHER activity, are one more than the six
        // apps the first run keeps, so the limit of six is what the count shows.
        for (i in 1..7) {
            val info = ApplicationInfo().apply { packageName = "com.example.app$i" }
            pm.installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info })
            val main = ComponentName(info.packageName, "${info.packageName}.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        start()
        val db = DatabaseHelper(app)
        // The tables are filled after the screen opens, so the test waits until the quick settings
        // table has six rows before it reads either table.
        assertTrue(waitFor { db.quickSettings.size == 6 })
        assertEquals(6, db.apps.size)
        // The six default tiles are saved in this order.
        assertEquals(listOf("Wifi", "Bluetooth", "Volume Up", "Volume Down", "Power", "Recent"), db.quickSettings.map { it.name })
    }

    @Test
    fun buttonsOpenTheEditorsSettingsAndPaywall() {
        val a = start()
        // With contacts already granted, the contacts edit button opens its editor instead of
        // asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        click(a, ResourceIds.apps_edit)
        // startedName pops the queue, so each check sees only the intent from the click just
        // before it.
        assertEquals(AppsActivity::class.java.name, startedName())
        click(a, ResourceIds.contacts_edit)
        assertEquals(ContactsActivity::class.java.name, startedName())
        click(a, ResourceIds.quick_edit)
        assertEquals(QuickSettingsActivity::class.java.name, startedName())
        click(a, ResourceIds.iv_settings)
        assertEquals(SettingsActivity::class.java.name, startedName())
        // Unsubscribed, so ads show and so does the remove-ads button.
        assertEquals(View.VISIBLE, a.findViewById<View>(ResourceIds.iv_remove_ads).visibility)
        click(a, ResourceIds.iv_remove_ads)
        assertEquals(PremiumActivity::class.java.name, startedName())
    }

    @Test
    fun backShowsTheExitDialog() {
        val a = start()
        a.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val no = dialog.findViewById<TextView>(R.id.exit_btn_no)
        assertEquals("No", no.text.toString())
        // While the exit dialog shows, MyApplication.adsEnabled is false. Pressing No closes the
        // dialog, keeps the activity open and sets it back to true.
        assertFalse(MyApplication.adsEnabled)
        no.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(a.isFinishing)
        assertTrue(MyApplication.adsEnabled)

        a.onBackPressed()
        // Yes on a second exit dialog finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.exit_btn_yes).performClick()
        assertTrue(a.isFinishing)
    }

    /** The smiley row of the rating dialog that Back opened. */
    private fun smileys(): ViewGroup {
        val dialog = ShadowDialog.getLatestDialog()
        // getLatestDialog also returns dialogs that were dismissed, so checking isShowing makes
        // sure this is the open one.
        assertTrue(dialog.isShowing)
        // Child i of the row is worth i + 1 stars: the low-rating test taps index 1 and reads 2.
        return dialog.findViewById(R.id.smile_rating)
    }

    @Test
    fun backOffersRatingFromTheFifthLaunch() {
        // Five tracked launches make Back offer the rating dialog instead of the exit dialog.
        repeat(5) { RatingTracker(app).track() }
        val a = start()
        a.onBackPressed()
        // The fifth smiley, five stars, opens this package's market page and marks the app as
        // rated.
        smileys().getChildAt(4).performClick()
        idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(RatingTracker(app).isRated)
        // Once rated, Back shows the exit dialog.
        a.onBackPressed()
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit_btn_yes))
    }

    @Test
    fun lowRatingThanksTheUser() {
        repeat(5) { RatingTracker(app).track() }
        val a = start()
        a.onBackPressed()
        // A two-star rating shows a thank-you toast and opens nothing.
        smileys().getChildAt(1).performClick()
        idle()
        assertEquals("Thank you for your valuable feedback.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // Bad, the second smiley, is two stars
        assertEquals(2, Share.rating)
    }
}
