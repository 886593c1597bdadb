/*
 * Binds each settings row to a SettingsStore key when the screen opens and writes the new value as
 * soon as the user changes it; nothing is saved on leaving. The service switch also walks the user
 * through the accessibility and overlay permissions. The position switch also posts a sticky
 * EventBus event. The background row starts a photo-picking chain whose result arrives through
 * Share.imageCropped and Share.cropPath on resume.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ads.AdStatus
import app.dialog.RatingListener
import app.dialog.openStoreListing
import app.dialog.showRatingDialog
import app.res.ResourceIds
import app.util.AccessibilityPermissionDialog
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import com.solneno.edge.screen.action.smart.panel.sidebar.gallery.PhotoPickupActivity
import org.greenrobot.eventbus.EventBus
import prefs.SettingsStore

/**
 * Writes the settings that the service, the panel and the editors read, one row each.
 */
class SettingsActivity : AppCompatActivity() {

    /** The four preset panel colours, in the order of ivSelectedColor1..4. */
    private val presetColors = intArrayOf(
        Color.parseColor("#FFF44336"), Color.parseColor("#FF4CAF50"),
        Color.parseColor("#FF2196F3"), Color.parseColor("#FF212121")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        findViewById<View>(ResourceIds.setting_btn_back).setOnClickListener { onBackPressed() }

        // 2 hides the edge handles; any other value shows them.
        bindSwitch(ResourceIds.cl_edgescreenservice, ResourceIds.service_switch,
            SettingsStore.getInt(this, "edgeserviceswitchon", 0) != 2) { on ->
            SettingsStore.putInt(this, "edgeserviceswitchon", if (on) 1 else 2)
            // Missing permissions are asked for only when the switch turns on; turning it off just
            // stores 2. The default 0 reads as on, the same as 1.
            if (on) askServicePermissions()
        }
        // true puts the handle on the right edge; the service also waits for the sticky String.
        bindSwitch(ResourceIds.clposition, ResourceIds.position_switch,
            SettingsStore.getBoolean(this, "edge_position", true)) { right ->
            SettingsStore.putBoolean(this, "edge_position", right)
            // The event is sticky, so a subscriber that registers later still gets the latest
            // side, as "true" or "false".
            EventBus.getDefault().postSticky(right.toString())
        }
        // When unset, fullscreen, vibrate and double-tap all read as off.
        bindSwitch(ResourceIds.clfullscreen, ResourceIds.fullscreen_switch,
            SettingsStore.getBoolean(this, "fullscreen", false)) {
            SettingsStore.putBoolean(this, "fullscreen", it)
        }
        bindSwitch(ResourceIds.clvibrate, ResourceIds.vibrate_switch,
            SettingsStore.getBoolean(this, "vibrate", false)) {
            SettingsStore.putBoolean(this, "vibrate", it)
        }
        bindSwitch(ResourceIds.cldoubletap, ResourceIds.doubletap_switch,
            SettingsStore.getBoolean(this, "doubletap", false)) {
            SettingsStore.putBoolean(this, "doubletap", it)
        }

        findViewById<View>(ResourceIds.cliconshape).setOnClickListener { showShapeDialog() }
        findViewById<View>(ResourceIds.clnumcolumn).setOnClickListener { showColumnDialog() }
        findViewById<View>(ResourceIds.cllanguage).setOnClickListener { showLanguageDialog() }
        // Fills the language label once at start; the dialog refreshes it after each choice.
        showLanguage()

        val swatches = intArrayOf(ResourceIds.ivSelectedColor1, ResourceIds.ivSelectedColor2,
            ResourceIds.ivSelectedColor3, ResourceIds.ivSelectedColor4)
        for (i in swatches.indices) {
            findViewById<View>(swatches[i]).setOnClickListener {
                // The full ARGB preset is stored, replacing any colour picked in the hue dialog.
                SettingsStore.putInt(this, "last_color", presetColors[i])
            }
        }
        findViewById<View>(ResourceIds.ivPickColor).setOnClickListener { showColorDialog() }

        // The panel puts these two hex digits in front of the colour's RGB as its alpha.
        val seekBar = findViewById<SeekBar>(ResourceIds.seekBarTransparency)
        // The value is stored as two hex digits: the default "99" gives progress 153, and progress
        // 5 is saved as "05".
        seekBar.progress = SettingsStore.getString(this, "opacity", "99").toInt(16)
        // The listener is attached after the initial progress is set, so loading the stored value
        // does not write it back.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                SettingsStore.putString(this@SettingsActivity, "opacity", String.format("%02x", progress))
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })

        // The photo screens relaunch the app without storage access, so it is asked for first.
        findViewById<View>(R.id.clbackground).setOnClickListener {
            if (Share.hasStoragePermission(this, 33333)) {
                startActivity(Intent(this, PhotoPickupActivity::class.java))
            } else {
                // Request code 33333 ties this request to onRequestPermissionsResult and matches
                // the code given to hasStoragePermission.
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE), 33333)
            }
        }
        findViewById<View>(ResourceIds.clprivacy).setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
        findViewById<View>(ResourceIds.clrateus).setOnClickListener {
            showRatingDialog(object : RatingListener {
                override fun onRate(rating: Int) {
                    // 4 and 5 open the store listing and 0 to 3 only thank the user. A negative
                    // value, from closing without a pick, does nothing.
                    if (rating >= 4) {
                        openStoreListing()
                    } else if (rating >= 0) {
                        Toast.makeText(this@SettingsActivity, "Thank you for your valuable feedback.", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the background photo chain (PhotoPickupActivity ... CropActivity).
        if (Share.imageCropped) {
            // The flag is cleared so that later resumes don't store the same crop again.
            Share.imageCropped = false
            // The cropped file's path becomes the background; the image itself is not copied here.
            SettingsStore.putString(this, "background_image", Share.cropPath)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Either storage permission is enough, as in Share.hasStoragePermission; a denial opens nothing.
        if (requestCode == 33333 && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            startActivity(Intent(this, PhotoPickupActivity::class.java))
        }
    }

    /**
     * A tap on the row flips the switch; every change of the switch is stored through onChange.
     */
    private fun bindSwitch(rowId: Int, switchId: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
        val switch = findViewById<Switch>(switchId)
        // The value is set before the listener exists, so it is not saved again on open and the
        // service switch doesn't ask for permissions.
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
        // toggle flips isChecked, which fires the listener, so row taps and switch taps both store
        // through the same onChange.
        findViewById<View>(rowId).setOnClickListener { switch.toggle() }
    }

    /**
     * The handles need the edge service turned on in the accessibility settings and the right to
     * draw over other apps; each turn-on asks for the first one missing.
     */
    private fun askServicePermissions() {
        if (!Share.isPermissionGranted(this)) {
            // The dialog's action opens the system accessibility list, where the user turns the
            // service on.
            AccessibilityPermissionDialog(this) {
                startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            }
        } else if (!Settings.canDrawOverlays(this)) {
            // The package URI opens this app's own overlay page rather than the list of all apps.
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
    }

    /**
     * Shapes 1 and 2 (indexes 0 and 1) come with the subscription: while ads show, they open the
     * paywall instead.
     */
    private fun showShapeDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_icon_shape, null)
        val dialog = AlertDialog.Builder(this).setTitle(R.string.settings_icon_shape).setView(view).create()
        val shapes = intArrayOf(ResourceIds.shape1, ResourceIds.shape2, ResourceIds.shape3,
            ResourceIds.shape4, ResourceIds.shape5)
        for (i in shapes.indices) {
            view.findViewById<View>(shapes[i]).setOnClickListener {
                // The dialog closes before either path, so a locked shape leaves it gone and the
                // stored shape unchanged.
                dialog.dismiss()
                if (i < 2 && AdStatus(this).shouldShowAds()) {
                    startActivity(Intent(this, PremiumActivity::class.java))
                } else {
                    // Stores the index, 0 to 4, not a resource id.
                    SettingsStore.putInt(this, "shape", i)
                }
            }
        }
        dialog.show()
    }

    private fun showColumnDialog() {
        val choices = arrayOf("1", "2", "3")
        // Values 1 to 3 sit at list index value - 1: the default 2 preselects "2", and choosing
        // index 0 stores 1.
        AlertDialog.Builder(this)
            .setTitle(R.string.settings_columns)
            .setSingleChoiceItems(choices, SettingsStore.getInt(this, "column", 2) - 1) { dialog, which ->
                SettingsStore.putInt(this, "column", which + 1)
                dialog.dismiss()
            }
            .show()
    }

    private fun showLanguageDialog() {
        val choices = arrayOf(getString(R.string.settings_english), getString(R.string.settings_hindi))
        // Index 0 is English and 1 is Hindi; only the index is stored, and then the label is
        // refreshed.
        AlertDialog.Builder(this)
            .setTitle(R.string.settings_language)
            .setSingleChoiceItems(choices, SettingsStore.getInt(this, "language", 0)) { dialog, which ->
                SettingsStore.putInt(this, "language", which)
                showLanguage()
                dialog.dismiss()
            }
            .show()
    }

    private fun showLanguage() {
        // Any value other than 0 shows Hindi.
        findViewById<TextView>(ResourceIds.txt_selected_language).setText(
            if (SettingsStore.getInt(this, "language", 0) == 0) R.string.settings_english else R.string.settings_hindi
        )
    }

    /**
     * A hue slider; OK stores the fully saturated colour at full alpha.
     */
    private fun showColorDialog() {
        val hue = SeekBar(this)
        // The hue is in whole degrees, 0 to 359.
        hue.max = 359
        val hsv = FloatArray(3)
        Color.colorToHSV(SettingsStore.getInt(this, "last_color", Color.BLACK), hsv)
        // Only the stored colour's hue is kept. With nothing stored, black gives hue 0, so the
        // slider opens at red.
        hue.progress = hsv[0].toInt()
        val preview = View(this)
        // Saturation and value are fixed at 1, so the preview and the saved colour are always
        // fully vivid.
        preview.setBackgroundColor(Color.HSVToColor(floatArrayOf(hue.progress.toFloat(), 1f, 1f)))
        hue.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                preview.setBackgroundColor(Color.HSVToColor(floatArrayOf(progress.toFloat(), 1f, 1f)))
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        val box = LinearLayout(this)
        box.orientation = LinearLayout.VERTICAL
        // The padding and the preview height are in pixels, so they vary with screen density.
        box.setPadding(32, 32, 32, 32)
        // A fixed height: with wrap_content a plain View takes all the room and the slider none.
        box.addView(preview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96))
        box.addView(hue)
        // Cancel stores nothing; only OK reads the slider's current hue.
        AlertDialog.Builder(this)
            .setTitle(R.string.settings_theme)
            .setView(box)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                SettingsStore.putInt(this, "last_color", Color.HSVToColor(floatArrayOf(hue.progress.toFloat(), 1f, 1f)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
