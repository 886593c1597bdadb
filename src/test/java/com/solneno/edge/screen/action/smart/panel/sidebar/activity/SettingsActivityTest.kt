/*
 * Tests the settings screen by clicking its rows and dialogs, then reading back SettingsStore, the
 * Share accessors, EventBus sticky events and started intents. Several checks build a second
 * SettingsActivity or a MainActivity to show that stored values are what later screens read.
 * panelTint rebuilds the panel colour from the stored colour and opacity, and seekBarIn finds the
 * hue bar inside the colour picker dialog.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import app.res.ResourceIds
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import com.solneno.edge.screen.action.smart.panel.sidebar.gallery.PhotoPickupActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import prefs.SettingsStore

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun start(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun click(a: SettingsActivity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    private fun startedName() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun switchesStoreWhatTheirReadersRead() {
        val a = start()
        // Clicking a whole row toggles its switch as well, so the three stored flags become true.
        click(a, ResourceIds.clvibrate)
        click(a, ResourceIds.clfullscreen)
        click(a, ResourceIds.cldoubletap)
        assertTrue(Share.isVibratePref(a))
        assertTrue(Share.isFullscreenPref(a))
        assertTrue(Share.isDoubleTapPref(a))

        click(a, ResourceIds.clposition)
        // The position row stores false and posts "false" as a sticky String event, so a
        // subscriber that registers later still receives it.
        assertFalse(SettingsStore.getBoolean(a, "edge_position", true))
        assertEquals("false", EventBus.getDefault().getStickyEvent(String::class.java))

        // A second screen loads the stored values into its switches.
        val again = start()
        assertTrue(again.findViewById<Switch>(ResourceIds.vibrate_switch).isChecked)
        assertFalse(again.findViewById<Switch>(ResourceIds.position_switch).isChecked)
        // Tapping the switch itself also toggles the preference, and the change is read through
        // the first activity, since the value lives in shared storage.
        click(again, ResourceIds.doubletap_switch)
        assertFalse(Share.isDoubleTapPref(a))
    }

    @Test
    fun serviceSwitchHidesHandlesAndAsksForTheAccessibilityService() {
        val a = start()
        click(a, ResourceIds.cl_edgescreenservice)
        // The first click stores 2, which hides the handles, and asks for nothing.
        assertEquals(2, SettingsStore.getInt(a, "edgeserviceswitchon", 0))
        assertNull(ShadowDialog.getLatestDialog())

        click(a, ResourceIds.cl_edgescreenservice)
        // The second click stores 1.
        assertEquals(1, SettingsStore.getInt(a, "edgeserviceswitchon", 0))
        // The service is off, so the permission dialog shows; Allow needs the box checked.
        val dialog = ShadowDialog.getLatestDialog()
        // Allow does nothing until the checkbox is ticked: the dialog stays open and nothing is
        // launched.
        dialog.findViewById<View>(ResourceIds.allow).performClick()
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
        dialog.findViewById<CheckBox>(ResourceIds.check_box).isChecked = true
        dialog.findViewById<View>(ResourceIds.allow).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun shapeColumnsAndLanguage() {
        val a = start()
        click(a, ResourceIds.cliconshape)
        // The fourth shape stores 3, so the shapes are numbered from 0.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(ResourceIds.shape4).performClick()
        assertEquals(3, Share.getShapePref(a))
        // The first two shapes come with the subscription.
        click(a, ResourceIds.cliconshape)
        // A locked shape opens the paywall and leaves the stored shape at 3.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(ResourceIds.shape1).performClick()
        assertEquals(PremiumActivity::class.java.name, startedName())
        assertEquals(3, Share.getShapePref(a))

        click(a, ResourceIds.clnumcolumn)
        // The third item, index 2, stores 3 columns.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        assertEquals(3, SettingsStore.getInt(a, "column", 2))

        click(a, ResourceIds.cllanguage)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The language is stored as its list index; index 1 is Hindi.
        assertEquals(1, SettingsStore.getInt(a, "language", 0))
        assertEquals(a.getString(R.string.settings_hindi), a.findViewById<TextView>(ResourceIds.txt_selected_language).text.toString())
        // MainActivity reads the screen width from Share, so it is set before the main screen is
        // built to check its Hindi title.
        Share.screenWidth = 1080
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(a.getString(R.string.edgehindi), main.findViewById<TextView>(ResourceIds.toolbar_title).text.toString())
    }

    /** The panel's tint, made from the two settings the way SidebarPanel makes it. */
    private fun panelTint(): Int {
        // For an opaque colour the hex string has 8 digits, such as ff2196f3 for the preset
        // colour.
        val color = Integer.toHexString(SettingsStore.getInt(app, "last_color", Color.BLACK))
        // Dropping the first two hex digits removes the colour's own alpha, and the stored opacity
        // string takes its place: "40" + "2196f3" gives #402196F3.
        return Color.parseColor("#" + SettingsStore.getString(app, "opacity", "99") + color.substring(2, 8))
    }

    /**
     * A depth-first search of the view tree that returns the first SeekBar found, or null.
     */
    private fun seekBarIn(v: View): SeekBar? = v as? SeekBar
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { seekBarIn(g.getChildAt(it)) } }

    @Test
    fun colourAndOpacityTintThePanel() {
        val a = start()
        click(a, ResourceIds.ivSelectedColor3)
        // Progress 0x40 is stored as opacity "40", which becomes the alpha byte of the tint.
        a.findViewById<SeekBar>(ResourceIds.seekBarTransparency).progress = 0x40
        assertEquals(0x402196F3, panelTint())

        click(a, ResourceIds.ivPickColor)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val hue = seekBarIn(dialog.window!!.decorView)!!
        // The colour preview is the first child of the hue bar's parent.
        val preview = (hue.parent as ViewGroup).getChildAt(0)
        // Both views have been laid out, so their sizes are real.
        assertTrue(hue.height > 0 && preview.height > 0)
        hue.progress = 120
        // Hue 120 at full saturation and value is pure green.
        assertEquals(0xFF00FF00.toInt(), (preview.background as ColorDrawable).color)
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the picker keeps the opacity of 40 and swaps in the new green.
        assertEquals(0x4000FF00, panelTint())
    }

    @Test
    fun rowsOpenBackgroundPrivacyAndRating() {
        val a = start()
        // Without storage access the photo row asks for it: a denial opens nothing, a grant the albums.
        click(a, R.id.clbackground)
        assertNull(startedName())
        val request = shadowOf(a).lastRequestedPermission
        val perms = request.requestedPermissions
        a.onRequestPermissionsResult(request.requestCode, perms, IntArray(perms.size) { PackageManager.PERMISSION_DENIED })
        assertNull(startedName())
        // After the grant, a granted result opens the album picker. A second click opens it
        // straight away, with no new request.
        shadowOf(app).grantPermissions(*perms)
        a.onRequestPermissionsResult(request.requestCode, perms, IntArray(perms.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(PhotoPickupActivity::class.java.name, startedName())
        click(a, R.id.clbackground)
        assertEquals(PhotoPickupActivity::class.java.name, startedName())
        click(a, ResourceIds.clprivacy)
        assertEquals(PrivacyPolicyActivity::class.java.name, startedName())
        click(a, ResourceIds.clrateus)
        // Rate us opens the smiley rating dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.smile_rating) != null)
        click(a, ResourceIds.setting_btn_back)
        assertTrue(a.isFinishing)
    }

    @Test
    fun privacyPolicyShowsItsTextAndGoesBack() {
        val p = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        assertTrue(p.findViewById<TextView>(ResourceIds.txt_privacy1).text.contains("as a Freemium app"))
        assertTrue(p.findViewById<TextView>(ResourceIds.txt_privacy17).text.contains("info@company.example"))
        p.findViewById<View>(ResourceIds.privacy_btn_back).performClick()
        assertTrue(p.isFinishing)
    }
}
