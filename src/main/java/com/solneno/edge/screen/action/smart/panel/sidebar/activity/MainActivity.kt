/*
 * Runs the main settings screen of an edge panel, where six tiles (apps, contacts, quick settings,
 * calendar, music, calculator) are switched on or off and each choice is saved as a "true"/"false"
 * string in SettingsStore. onCreate sizes the tiles, loads the saved flags into Boolean fields and
 * draws them, registers click handling, and starts a background task that seeds the database with
 * default apps and quick-setting items. Each field and its stored string must stay in step:
 * onClick, onRequestPermissionsResult and onResume write both the field and the store, and they
 * redraw the tile's border and tick. The contacts and quick-settings tiles only turn on once their
 * permissions or grants are in place, so their state is finished in the permission and
 * activity-result callbacks. The back press leads to a rating or exit dialog, and AdLoadTask
 * caches ad images as Base64 JSON behind a progress dialog.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.solneno.edge.screen.action.smart.panel.sidebar.AdminReceiver
import com.solneno.edge.screen.action.smart.panel.sidebar.MyApplication
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import com.solneno.edge.screen.action.smart.panel.sidebar.model.AdModel

import prefs.SettingsStore
import contacts.IconLoader
import model.AppInfo
import model.Contact
import model.QuickSettingItem

import app.dialog.openStoreListing
import app.dialog.showExitDialog
import app.dialog.showRatingDialog
import app.dialog.RatingListener
import app.dialog.RatingTracker
import app.res.DebugLog
import app.res.ResourceIds
import app.ads.tag
import ads.AdStatus
import app.database.DatabaseHelper
import app.util.AnalyticsLogger

import java.io.ByteArrayOutputStream

/**
 * Serves as its own click listener: setupClickListeners registers this activity on the tiles and
 * icons, and onClick picks the action by view id.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Filled on the background thread in loadInitialData from IconLoader's package names, and read
     * there to seed the apps table.
     */
    private var appPackages: ArrayList<String> = ArrayList()
    /**
     * Each of the six tile flags mirrors the string stored under its key ("apps", "contacts",
     * "quick_settings", "calendar", "music_player", "calculator"). refreshToggleStates loads them,
     * and every toggle writes the field and the store together.
     */
    var appsEnabled: Boolean = false
    var contactsEnabled: Boolean = false
    /**
     * Set when the contacts edit icon is tapped without READ_CONTACTS, so that a later grant for
     * request 11111 opens ContactsActivity once. It is cleared after that launch.
     */
    var pendingContactsOpen = false
    var quickSettingsEnabled: Boolean = false
    var calendarEnabled: Boolean = false
    var musicEnabled: Boolean = false
    var calculatorEnabled: Boolean = false
    /**
     * loadWidgetItems clears and refills this list, and it returns this same list object.
     */
    var availableWidgets = ArrayList<QuickSettingItem>()
    /**
     * Gets the six default items on the background thread and is used only as the source when the
     * quicksettings table is seeded.
     */
    private val selectedWidgets = ArrayList<QuickSettingItem>()
    /**
     * Rows read back from the quicksettings table. An empty result is what triggers seeding.
     */
    private var savedWidgets: List<QuickSettingItem> = ArrayList()
    /**
     * adminComponent and policyManager are lateinit and are assigned in onCreate. The
     * quick-settings click branch and onResume read them, so both run only after onCreate.
     */
    lateinit var adminComponent: ComponentName
    private lateinit var activity: Activity
    /**
     * Created and opened on the background thread, and closed when that task ends.
     */
    private var store: DatabaseHelper? = null
    lateinit var policyManager: DevicePolicyManager
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var enabled = true
    private val fragmentArgsKey = ":settings:fragment_args_key"
    private val showFragmentArgsKey = ":settings:show_fragment_args"
    private val overlayPermissionName = "system_alert_window"
    val adModels = ArrayList<AdModel>()
    val adNames = ArrayList<String>()
    /**
     * Non-null only between a showProgress that created a dialog and the hideProgress that
     * dismissed it. The null check in showProgress relies on this, so dialogs never stack.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * A result for this request code starts AdLoadTask and shows a toast, whatever the grant
     * results are.
     */
    private val deniedRequestCode = 0x17

    var adList: ArrayList<AdModel> = ArrayList()

    companion object Companion {
        // CLEAR_TOP reuses an existing instance of this activity and drops the activities above
        // it. NEW_TASK allows the intent to be started from a context that is not an Activity.
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                )
        }
    }

    /**
     * Builds a dialog only when none is held, so repeated calls show a single dialog. The dialog
     * cannot be cancelled by the user. The show call is skipped while the given activity is
     * finishing, and any exception is printed instead of thrown.
     */
    fun showProgress(activity: Activity, message: String?) {
        try {
            DebugLog.log(this, "PROGRESS", "SHOW")
            if (progressDialog == null) {
                progressDialog = ProgressDialog(activity)
                progressDialog!!.setMessage(message)
                progressDialog!!.setCancelable(false)
                if (!activity.isFinishing) {
                    progressDialog!!.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses the dialog only if it is showing and then clears the field, so the next
     * showProgress builds a fresh one. With no dialog held, this does nothing.
     */
    fun hideProgress() {
        try {
            DebugLog.log(this, "PROGRESS", "HIDE")
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                    progressDialog = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fade animations for the transition into this screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        activity = this
        AnalyticsLogger.logEvent(this, resources.getString(R.string.feat_main_activity_show))
        // refreshToggleStates looks up views, so it must follow setContentView. setupToolbar reads
        // SettingsStore through the lateinit activity, so it must follow the assignment above.
        requestNotificationPermission()
        refreshToggleStates()
        setupToolbar()

        // The casts assume each tile's parent is a ConstraintLayout. Otherwise a
        // ClassCastException is thrown here.
        val paramsapps = findViewById<ConstraintLayout>(ResourceIds.apps_layout).layoutParams as ConstraintLayout.LayoutParams
        val paramscontacts = findViewById<ConstraintLayout>(ResourceIds.contacts_layout).layoutParams as ConstraintLayout.LayoutParams
        val paramsquick = findViewById<ConstraintLayout>(ResourceIds.quicksettings_layout).layoutParams as ConstraintLayout.LayoutParams
        val paramscalendar = findViewById<ConstraintLayout>(ResourceIds.calendar_layout).layoutParams as ConstraintLayout.LayoutParams
        val paramsmusic = findViewById<ConstraintLayout>(ResourceIds.music_layout).layoutParams as ConstraintLayout.LayoutParams
        val paramscalc = findViewById<ConstraintLayout>(ResourceIds.calculator_layout).layoutParams as ConstraintLayout.LayoutParams

        // setMargins takes raw pixels, so the 45 px spacing is the same on every screen density.
        paramsapps.setMargins(45, 0, 0, 0)
        paramscontacts.setMargins(45, 0, 0, 0)
        paramsquick.setMargins(45, 0, 0, 0)
        paramscalendar.setMargins(45, 0, 0, 0)
        paramsmusic.setMargins(45, 0, 0, 0)
        paramscalc.setMargins(45, 0, 45, 0)

        // Each of the six tiles gets screenWidth / 2.25, truncated, minus 35 px. For example, a
        // screenWidth of 1080 gives 480 - 35 = 445 px. Together with the 45 px left margins, and the
        // extra 45 px right margin on the last tile, this sets the row width.
        paramsapps.width = (Share.screenWidth / 2.25).toInt() - 35
        paramscontacts.width = (Share.screenWidth / 2.25).toInt() - 35
        paramsquick.width = (Share.screenWidth / 2.25).toInt() - 35
        paramscalendar.width = (Share.screenWidth / 2.25).toInt() - 35
        paramsmusic.width = (Share.screenWidth / 2.25).toInt() - 35
        paramscalc.width = (Share.screenWidth / 2.25).toInt() - 35

        // Assigning the params back makes each tile lay out with its new width and margins.
        findViewById<ConstraintLayout>(ResourceIds.apps_layout).layoutParams = paramsapps
        findViewById<ConstraintLayout>(ResourceIds.contacts_layout).layoutParams = paramscontacts
        findViewById<ConstraintLayout>(ResourceIds.quicksettings_layout).layoutParams = paramsquick
        findViewById<ConstraintLayout>(ResourceIds.calendar_layout).layoutParams = paramscalendar
        findViewById<ConstraintLayout>(ResourceIds.music_layout).layoutParams = paramsmusic
        findViewById<ConstraintLayout>(ResourceIds.calculator_layout).layoutParams = paramscalc
        // Both are set before setupClickListeners, because the quick-settings tile handler and
        // onResume read them.
        policyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        adminComponent = ComponentName(activity, AdminReceiver::class.java)
        setupClickListeners()
        Log.e("hvdj", "serivce switch" + SettingsStore.getBoolean(this, "edgeservice", false))
        // The seeding runs on a thread pool. The selectedWidgets size logged below can be read
        // before the task has filled the list.
        loadInitialData()


        Log.e("widget", "widgetlistsize" + selectedWidgets.size)
        val density = resources.displayMetrics.density
        // Screen density is saved as a float under "density".
        SettingsStore.putFloat(activity, "density", density)
    }

    /**
     * The type string picks the message, and an unknown type leaves the dialog without one. Ok
     * opens this app's details page in system settings, where a permission that can no longer be
     * requested in-app can be granted by hand. Cancel only logs.
     */
    fun showPermissionDialog(type: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Permission needed")
        when (type) {
            "contact" -> {
                builder.setMessage("Contacts permission needed for accessing contacts")
            }

            "connect" -> {
                builder.setMessage("Permission needed to find, connect to, and relative position of nearby devices")
            }

            "notification" -> {
                builder.setMessage("Please allow permission for Notification")
            }
        }
        // Html.fromHtml is used here to colour the button labels.
        builder.setPositiveButton(
            Html.fromHtml(
                "<font color='#4F86C5'>Ok</font>"
            )
        ) { dialog: DialogInterface, which: Int ->
            val i = Intent()
            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            i.data = Uri.fromParts("package", packageName, null)
            startActivity(i)
        }
        builder.setNegativeButton(
            Html.fromHtml(
                "<font color='#4F86C5'>Cancel</font>"
            )
        ) { dialog: DialogInterface?, which: Int ->
            Log.d(
                "TAG", "onClick: Cancelling"
            )
        }
        builder.create().show()
    }

    /**
     * Rebuilds the six defaults in a fixed order (Wifi, Bluetooth, Volume Up, Volume Down, Power,
     * Recent). Because it returns the field itself, callers receive the shared list. It is called
     * from the background task.
     */
    fun loadWidgetItems(): ArrayList<QuickSettingItem> {
        availableWidgets.clear()
        availableWidgets.add(QuickSettingItem(R.drawable.ic_wifi, "Wifi"))
        availableWidgets.add(QuickSettingItem(R.drawable.ic_bluetooth, "Bluetooth"))
        availableWidgets.add(QuickSettingItem(R.drawable.ic_volume_up, "Volume Up"))
        availableWidgets.add(QuickSettingItem(R.drawable.ic_volume_down, "Volume Down"))
        availableWidgets.add(QuickSettingItem(R.drawable.ic_powerbutton, "Power"))
        availableWidgets.add(QuickSettingItem(R.drawable.ic_recent, "Recent"))
        Log.e("quick", "widgetlistsize" + availableWidgets.size)
        return availableWidgets
    }

    /**
     * Opens the system screen that asks the user to activate the given admin component, with the
     * explanation string shown. The outcome arrives in onActivityResult with request code 666.
     */
    fun requestDeviceAdmin(deviceAdmin: ComponentName) {
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        intent.putExtra(
            DevicePolicyManager.EXTRA_DEVICE_ADMIN,
            deviceAdmin
        )
        intent.putExtra(
            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
            getString(R.string.device_admin_permission)
        )
        startActivityForResult(intent, 666)
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S). On earlier versions the
     * SDK check makes this true even though checkSelfPermission reports the permission as denied.
     * For example, on API 30 the result is true, and on API 33 it depends on the grant.
     */
    fun hasBluetoothPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.S
    }

    /**
     * The result comes back in onRequestPermissionsResult under code 11111.
     */
    fun requestContactsPermission() {
        requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 11111)
    }

    /**
     * The result comes back under code 22222. Below S the request is skipped and only a log is
     * written.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    fun requestBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermissions(
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 22222
            )
        } else {
            Log.e(tag, "checkRunTimePermissionForBluetooth: ")
        }
    }

    /**
     * Whether the app may change system settings. The user grants this on the
     * ACTION_MANAGE_WRITE_SETTINGS screen, not through a runtime prompt.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun canWriteSettings(): Boolean {
        return Settings.System.canWrite(this)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the device admin request (666) is logged. Every other result goes to super only.
        if (requestCode == 666) {
            if (resultCode == Activity.RESULT_OK) {
                Log.i("DeviceAdminSample", "Administration enabled!")
            } else {
                Log.i("DeviceAdminSample", "Administration enable FAILED!")
            }
        }
    }

    /**
     * The font is applied first. A stored "language" of 0, or no stored value, gives the fixed
     * English title, and any other value gives the string resource.
     */
    fun setupToolbar() {
        applyCustomFont(findViewById<TextView>(ResourceIds.toolbar_title))
        if (SettingsStore.getInt(activity, "language", 0) == 0) {
            findViewById<TextView>(ResourceIds.toolbar_title).text = "Edge Screen"
        } else {
            findViewById<TextView>(ResourceIds.toolbar_title).text = getString(R.string.edgehindi)
        }
    }

    /**
     * Each key defaults to "false", and String.toBoolean gives true only for "true" in any letter
     * case. So a missing or malformed value shows that tile as off. Every tile is then drawn the
     * same way: when on, it gets the border drawable and a tick; when off, the background is
     * removed and the empty box is shown.
     */
    fun refreshToggleStates() {
        appsEnabled = SettingsStore.getString(this, "apps", false.toString()).toBoolean()
        contactsEnabled = SettingsStore.getString(this, "contacts", false.toString()).toBoolean()
        quickSettingsEnabled =
            SettingsStore.getString(this, "quick_settings", false.toString()).toBoolean()
        calendarEnabled = SettingsStore.getString(this, "calendar", false.toString()).toBoolean()
        musicEnabled = SettingsStore.getString(this, "music_player", false.toString()).toBoolean()
        calculatorEnabled = SettingsStore.getString(this, "calculator", false.toString()).toBoolean()
        Log.e("bool", "A" + appsEnabled)
        Log.e("bool", "B" + contactsEnabled)
        Log.e("bool", "C" + quickSettingsEnabled)
        Log.e("bool", "D" + calendarEnabled)
        Log.e("bool", "E" + musicEnabled)
        Log.e("bool", "F" + calculatorEnabled)
        if (appsEnabled) {
            findViewById<ConstraintLayout>(ResourceIds.apps_border).setBackgroundResource(R.drawable.image_border)
            findViewById<ImageView>(ResourceIds.apps_checkbox).setBackgroundResource(R.drawable.ic_check)
        } else {
            findViewById<ConstraintLayout>(ResourceIds.apps_border).background = null
            findViewById<ImageView>(ResourceIds.apps_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
        }
        if (contactsEnabled) {
            findViewById<ConstraintLayout>(ResourceIds.contacts_border).setBackgroundResource(R.drawable.image_border)
            findViewById<ImageView>(ResourceIds.contacts_checkbox).setBackgroundResource(R.drawable.ic_check)
        } else {
            findViewById<ConstraintLayout>(ResourceIds.contacts_border).background = null
            findViewById<ImageView>(ResourceIds.contacts_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
        }
        if (quickSettingsEnabled) {
            findViewById<ConstraintLayout>(ResourceIds.quicksettings_border).setBackgroundResource(R.drawable.image_border)
            findViewById<ImageView>(ResourceIds.quicksettings_checkbox).setBackgroundResource(R.drawable.ic_check)
        } else {
            findViewById<ConstraintLayout>(ResourceIds.quicksettings_border).background = null
            findViewById<ImageView>(ResourceIds.quicksettings_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
        }
        if (calendarEnabled) {
            findViewById<ConstraintLayout>(ResourceIds.calendar_border).setBackgroundResource(R.drawable.image_border)
            findViewById<ImageView>(ResourceIds.calendar_checkbox).setBackgroundResource(R.drawable.ic_check)
        } else {
            findViewById<ConstraintLayout>(ResourceIds.calendar_border).background = null
            findViewById<ImageView>(ResourceIds.calendar_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
        }
        if (musicEnabled) {
            findViewById<ConstraintLayout>(ResourceIds.music_border).setBackgroundResource(R.drawable.image_border)
            findViewById<ImageView>(ResourceIds.music_checkbox).setBackgroundResource(R.drawable.ic_check)
        } else {
            findViewById<ConstraintLayout>(ResourceIds.music_border).background = null
            findViewById<ImageView>(ResourceIds.music_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
        }
        if (calculatorEnabled) {
            findViewById<ConstraintLayout>(ResourceIds.calc_border).setBackgroundResource(R.drawable.image_border)
            findViewById<ImageView>(ResourceIds.calc_checkbox).setBackgroundResource(R.drawable.ic_check)
        } else {
            findViewById<ConstraintLayout>(ResourceIds.calc_border).background = null
            findViewById<ImageView>(ResourceIds.calc_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
        }
    }

    /**
     * Every tile and icon except quick_edit is handled by onClick. The quick_edit icon gets its
     * own lambda, which launches QuickSettingsActivity with request code 202.
     */
    fun setupClickListeners() {
        findViewById<ImageView>(ResourceIds.apps_edit).setImageResource(R.drawable.ic_edit)
        findViewById<ConstraintLayout>(ResourceIds.apps_layout).setOnClickListener(this)
        findViewById<ConstraintLayout>(ResourceIds.contacts_layout).setOnClickListener(this)
        findViewById<ConstraintLayout>(ResourceIds.quicksettings_layout).setOnClickListener(this)
        findViewById<ConstraintLayout>(ResourceIds.calendar_layout).setOnClickListener(this)
        findViewById<ConstraintLayout>(ResourceIds.music_layout).setOnClickListener(this)
        findViewById<ConstraintLayout>(ResourceIds.calculator_layout).setOnClickListener(this)
        findViewById<ImageView>(ResourceIds.iv_settings).setOnClickListener(this)
        findViewById<ImageView>(ResourceIds.iv_remove_ads).setOnClickListener(this)
        findViewById<ImageView>(ResourceIds.contacts_edit).setOnClickListener(this)
        findViewById<ImageView>(ResourceIds.apps_edit).setOnClickListener(this)
        findViewById<ImageView>(ResourceIds.quick_edit).setOnClickListener {
            startActivityForResult(Intent(this, QuickSettingsActivity::class.java), 202)
        }
    }

    /**
     * Runs on THREAD_POOL_EXECUTOR, so it does not wait behind other AsyncTasks on the serial
     * executor. It opens the database, seeds the apps and quicksettings tables when they are
     * empty, and then closes the database. onPostExecute adds nothing to this.
     */
    fun loadInitialData() {

        @SuppressLint("StaticFieldLeak") val task =
            object : AsyncTask<Void, Long, Void>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    appPackages = IconLoader(this@MainActivity).packageNames
                    // A single AppInfo is reused for every insert, with only its packageName
                    // changed between calls.
                    appItems = AppInfo()
                    store = DatabaseHelper(this@MainActivity)
                    store!!.openDatabase()

                    val list: ArrayList<Any> = ArrayList()
                    list.addAll(store!!.apps)
                    // Seed the first six installed apps when the table is still empty
                    if (list.size == 0 && appPackages.size >= 6) {
                        // With an empty table but fewer than six packages, nothing is seeded. The
                        // range 0..5 is inclusive, which gives exactly six inserts, taken from the
                        // first six package names in list order.
                        for (i in 0..5) {
                            appItems!!.packageName = appPackages[i]
                            store!!.insertApp("apps", appItems!!)
                        }
                    }
                    // Adds the six defaults, so selectedWidgets holds six items after the first
                    // run of this task.
                    selectedWidgets.addAll(loadWidgetItems())
                    // Like appItems, one object is reused, and its icon and name are overwritten
                    // before each insert.
                    quickItem = QuickSettingItem()
                    savedWidgets = store!!.quickSettings
                    // Only an empty quicksettings table is seeded. The six defaults are written in
                    // list order, so a table that already has rows keeps the user's set.
                    if (savedWidgets.size == 0) {
                        for (i in selectedWidgets.indices) {
                            quickItem!!.icon = selectedWidgets[i].icon
                            quickItem!!.name = selectedWidgets[i].name
                            store!!.insertQuickSetting(
                                "quicksettings",
                                quickItem!!
                            )
                            if (i == selectedWidgets.size - 1) {
                                break
                            }
                        }
                    }
                    // All reads and inserts are done by this point. The store field keeps a
                    // reference to the closed helper.
                    store!!.close()
                    return null
                }

                override fun onPostExecute(aVoid: Void?) {
                    super.onPostExecute(aVoid)
                }
            }
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private var appItems: AppInfo? = null
    private var quickItem: QuickSettingItem? = null
    var contactList: ArrayList<Contact> = ArrayList()

    /**
     * Dispatches on request code: 11111 for contacts, 22222 for Bluetooth, and deniedRequestCode
     * for ads. Any other code goes to super only.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each result is handled on its own. shouldShowRequestPermissionRationale returns false
        // once the user has chosen not to be asked again, and in that case the settings dialog is
        // the only way left to grant the permission.
        if (requestCode == 11111) {
            for (i in grantResults.indices) {
                val permission = permissions[i]
                val granted = grantResults[i] == PackageManager.PERMISSION_GRANTED
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // The tile's flag goes back to the stored state, which a denial leaves as it was.
                    contactsEnabled = SettingsStore.getString(this, "contacts", false.toString()).toBoolean()
                    if (!shouldShowRequestPermissionRationale(
                            permission
                        )
                    ) {
                        showPermissionDialog("contact")
                    }
                } else if (granted) {
                    if (contactsEnabled) {
                        SettingsStore.putString(
                            this, "contacts", "" + contactsEnabled
                        )
                        findViewById<ImageView>(ResourceIds.contacts_checkbox).setBackgroundResource(
                            R.drawable.ic_check
                        )
                        findViewById<ConstraintLayout>(ResourceIds.contacts_border).setBackgroundResource(
                            R.drawable.image_border
                        )
                    }

                    if (pendingContactsOpen) {
                        startActivity(Intent(this, ContactsActivity::class.java))
                        pendingContactsOpen = false
                    }
                }
            }
        } else if (requestCode == 22222) {
            // A denial can lead to the settings dialog, and a grant changes nothing here. The
            // quick-settings tile stays off until it is tapped again.
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        showPermissionDialog("connect")
                    }
                }
            }
        } else if (requestCode == deniedRequestCode) {
            // The string argument is not read by doInBackground.
            AdLoadTask().execute("")
            Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A null view throws here. Matching uses R.id constants, while the views are looked up through
     * ResourceIds.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.apps_edit -> startActivity(Intent(this, AppsActivity::class.java))
            // The apps tile needs no permission. Each tap flips the flag, redraws the tile and
            // saves the new value.
            R.id.apps_layout -> {
                if (!appsEnabled) {
                    Log.e("TAG", "check")
                    findViewById<ConstraintLayout>(ResourceIds.apps_border).setBackgroundResource(R.drawable.image_border)
                    findViewById<ImageView>(ResourceIds.apps_checkbox).setBackgroundResource(R.drawable.ic_check)
                    appsEnabled = true
                    SettingsStore.putString(this, "apps", "" + appsEnabled)
                    Log.e("flag", "apps" + SettingsStore.getString(this, "apps", false.toString()))
                } else {
                    Log.e("TAG", "uncheck")
                    findViewById<ConstraintLayout>(ResourceIds.apps_border).background = null
                    findViewById<ImageView>(ResourceIds.apps_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
                    appsEnabled = false
                    SettingsStore.putString(this, "apps", "" + appsEnabled)
                    Log.e("flag", "apps$appsEnabled")
                }
            }

            // Without READ_CONTACTS, the screen is opened from the permission callback after a
            // grant. With the permission, it opens at once.
            R.id.contacts_edit -> if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                pendingContactsOpen = true
                requestContactsPermission()
            } else {
                startActivity(Intent(this, ContactsActivity::class.java))
            }

            R.id.contacts_layout -> if (!contactsEnabled) {

                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The flag is set before the permission prompt so that a grant for request
                    // code 11111 knows to save "contacts" as true and draw the checked state. A
                    // denial writes nothing and puts the flag back to the stored state.
                    contactsEnabled = true
                    requestContactsPermission()
                } else {
                    findViewById<ImageView>(ResourceIds.contacts_checkbox).setBackgroundResource(
                        R.drawable.ic_check
                    )
                    findViewById<ConstraintLayout>(ResourceIds.contacts_border).setBackgroundResource(
                        R.drawable.image_border
                    )
                    contactsEnabled = true
                    Log.e("flag", "CONTACTS_FLAG$contactsEnabled")
                    SettingsStore.putString(this, "contacts", "" + contactsEnabled)
                }
                Log.e("flag", "contacts$contactsEnabled")
            } else {
                Log.e("TAG", "uncheck")
                findViewById<ConstraintLayout>(ResourceIds.contacts_border).background = null
                findViewById<ImageView>(ResourceIds.contacts_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
                contactsEnabled = false
                SettingsStore.putString(this, "contacts", "" + contactsEnabled)
                Log.e("flag", "contacts$contactsEnabled")
            }

            // The stored value is read again first, so the decision follows the store rather than
            // the field. Turning the tile on needs three things: write-settings access,
            // BLUETOOTH_CONNECT (from S), and an active device admin. When all three are missing,
            // the write-settings screen and the admin request are both launched. Otherwise only
            // the first missing one, in the order write, Bluetooth, admin, is asked for on each
            // tap. For example, with write and Bluetooth granted but admin inactive, only the
            // admin request appears. Turning the tile off needs no checks.
            R.id.quicksettings_layout -> {
                var adminActive: Boolean
                quickSettingsEnabled = SettingsStore.getString(this, "quick_settings", false.toString()).toBoolean()
                if (!quickSettingsEnabled) {
                    adminActive = policyManager.isAdminActive(adminComponent)
                    if (!canWriteSettings() && !hasBluetoothPermission() && !adminActive) {
                        startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS))
                        requestDeviceAdmin(adminComponent)
                    } else if (!canWriteSettings()) {
                        startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS))
                    } else if (!hasBluetoothPermission()) {
                        // hasBluetoothPermission is false only on S and later, so this call runs
                        // only where its API level is met.
                        requestBluetoothPermission()
                    } else if (!adminActive) {
                        requestDeviceAdmin(adminComponent)
                    } else {
                        findViewById<ImageView>(ResourceIds.quicksettings_checkbox).setBackgroundResource(R.drawable.ic_check)
                        findViewById<ConstraintLayout>(ResourceIds.quicksettings_border).setBackgroundResource(R.drawable.image_border)
                        quickSettingsEnabled = true
                        SettingsStore.putString(this, "quick_settings", "" + quickSettingsEnabled)
                        Log.e("flag", "quick$quickSettingsEnabled")
                    }
                } else {
                    Log.e("TAG", "uncheck")
                    findViewById<ConstraintLayout>(ResourceIds.quicksettings_border).background = null
                    findViewById<ImageView>(ResourceIds.quicksettings_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
                    quickSettingsEnabled = false
                    SettingsStore.putString(this, "quick_settings", "" + quickSettingsEnabled)
                    Log.e("flag", "quick$quickSettingsEnabled")
                }
            }

            // Calendar, music and calculator are plain toggles, stored under "calendar",
            // "music_player" and "calculator".
            R.id.calendar_layout -> if (!calendarEnabled) {
                findViewById<ImageView>(ResourceIds.calendar_checkbox).setBackgroundResource(R.drawable.ic_check)
                findViewById<ConstraintLayout>(ResourceIds.calendar_border).setBackgroundResource(R.drawable.image_border)
                calendarEnabled = true
                SettingsStore.putString(this, "calendar", "" + calendarEnabled)
                Log.e("flag", "calendar$calendarEnabled")
            } else {
                Log.e("TAG", "uncheck")
                findViewById<ConstraintLayout>(ResourceIds.calendar_border).background = null
                findViewById<ImageView>(ResourceIds.calendar_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
                calendarEnabled = false
                SettingsStore.putString(this, "calendar", "" + calendarEnabled)
                Log.e("flag", "calendar$calendarEnabled")
            }

            R.id.music_layout -> if (!musicEnabled) {
                findViewById<ImageView>(ResourceIds.music_checkbox).setBackgroundResource(R.drawable.ic_check)
                findViewById<ConstraintLayout>(ResourceIds.music_border).setBackgroundResource(R.drawable.image_border)
                musicEnabled = true
                SettingsStore.putString(this, "music_player", "" + musicEnabled)
                Log.e("flag", "music$musicEnabled")
            } else {
                Log.e("TAG", "uncheck")
                findViewById<ConstraintLayout>(ResourceIds.music_border).background = null
                findViewById<ImageView>(ResourceIds.music_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
                musicEnabled = false
                SettingsStore.putString(this, "music_player", "" + musicEnabled)
                Log.e("flag", "music$musicEnabled")
            }

            R.id.calculator_layout -> if (!calculatorEnabled) {
                findViewById<ImageView>(ResourceIds.calc_checkbox).setBackgroundResource(R.drawable.ic_check)
                findViewById<ConstraintLayout>(ResourceIds.calc_border).setBackgroundResource(R.drawable.image_border)
                calculatorEnabled = true
                SettingsStore.putString(this, "calculator", "" + calculatorEnabled)
                Log.e("flag", "calc$calculatorEnabled")
            } else {
                Log.e("TAG", "uncheck")
                findViewById<ConstraintLayout>(ResourceIds.calc_border).background = null
                findViewById<ImageView>(ResourceIds.calc_checkbox).setBackgroundResource(R.drawable.ic_uncheck)
                calculatorEnabled = false
                SettingsStore.putString(this, "calculator", "" + calculatorEnabled)
                Log.e("flag", "calc$calculatorEnabled")
            }

            // lastClickTime is shared with the settings icon, so a tap on either icon within 1200
            // ms of an accepted tap on either one is ignored. For example, an accepted tap at
            // 10,000 ms blocks a tap at 10,900 ms and allows one at 11,300 ms. elapsedRealtime is
            // used because wall-clock changes do not affect it.
            R.id.iv_remove_ads -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1200) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                startActivity(Intent(this@MainActivity, PremiumActivity::class.java))
            }

            R.id.iv_settings -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1200) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                startActivity(Intent(this, SettingsActivity::class.java))
            }
        }
    }

    /**
     * Removes any pending runnable from the handler and drops both references. Any exception is
     * printed instead of thrown.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (handler != null) {
                handler!!.removeCallbacks(runnable!!)
                runnable = null
                handler = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onPreExecute runs on the UI thread: it shows the progress dialog and empties Share.getAds().
     * doInBackground downloads the thumbnails, Base64-encodes them into each AdModel, rebuilds
     * Share.getAds() and saves that list as JSON. onPostExecute hides the dialog.
     */
    inner class AdLoadTask : AsyncTask<String?, Void?, Void?>() {
        /**
         * The two lists are filled in step: bitmaps[i] is the image of
         * Share.adModelsCopy[adIndexes[i]]. For example, if only entries 0 and 2 have images,
         * adIndexes is [0, 2] and bitmaps[1] belongs to entry 2.
         */
        var bitmaps = ArrayList<Bitmap>()
        var adIndexes = ArrayList<Int>()
        override fun onPreExecute() {
            super.onPreExecute()
            showProgress(
                this@MainActivity.activity,
                getString(R.string.please_wait)
            )
            Share.getAds().clear()
        }

        override fun doInBackground(vararg args: String?): Void? {
            try {

                // Entries whose full_thumb_image is null or empty get no bitmap and no index, so
                // they are left out of the rebuilt ad list.
                for (i in 0 until Share.adModelsCopy.size) {
                    if (Share.adModelsCopy[i].full_thumb_image != null && !Share.adModelsCopy[i].full_thumb_image.equals(
                            "",
                            ignoreCase = true
                        )
                    ) {
                        // submit(300, 300).get() blocks until Glide has a 300×300 bitmap, which is
                        // why this runs off the main thread. If any load throws, the catch below
                        // ends the whole block, so later ads are not loaded and nothing is saved.
                        val myBitmap = Glide.with(activity).asBitmap()
                            .load(Share.adModelsCopy[i].full_thumb_image)
                            .submit(300, 300)
                            .get()
                            bitmaps.add(myBitmap)
                        adIndexes.add(i)
                    }
                }

                for (i in adIndexes.indices) {

                    val adObj: AdModel = Share.adModelsCopy[adIndexes[i]]
                    val stream = ByteArrayOutputStream()
                    // JPEG at quality 100 turns each 300×300 bitmap into bytes before encoding.
                    bitmaps[i]?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val bytes = stream.toByteArray()
                    // Base64.DEFAULT inserts line breaks into the encoded text.
                    val imgString = Base64.encodeToString(bytes, Base64.DEFAULT)
                    adObj.full_img = imgString
                    Share.getAds().add(adObj)
                }

                // The whole list, including each full_img string, is stored under "full_ad_img" as
                // one JSON string.
                SettingsStore.putString(applicationContext, "full_ad_img", Gson().toJson(Share.getAds()))

            } catch (e: Exception) {
                e.printStackTrace()
                hideProgress()
            }

            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            hideProgress()
        }
    }

    /**
     * Super is not called, so the back press does not finish the activity directly. It sets
     * MyApplication.adsEnabled to false and leaves the outcome to the exit flow.
     */
    override fun onBackPressed() {
        MyApplication.adsEnabled = false
        showExitDialog()
    }

    /**
     * A new RatingTracker is created on each call. The rating dialog appears only when the app is
     * not yet rated, the exit count is at least 5, the dialog was not dismissed, and no rating was
     * given in this instance. For example, an exit count of 4 goes straight to the exit dialog.
     */
    fun showExitDialog() {
        val ratingTracker = RatingTracker(this)
        Log.e("EXITDIALOG", "getExitCount():" + ratingTracker.exitCount)
        Log.e("EXITDIALOG", "isBackPressed():$backPressed")
        if (!ratingTracker.isRated && ratingTracker.exitCount >= 5 && !ratingTracker.isDismissed && !backPressed) {
            showRatingDialog(object : RatingListener {
                // Any rating sets backPressed, so the next back press goes to the exit dialog. A
                // rating of 4 or more logs an event and opens the store listing, 0 to 3 logs an
                // event and shows a toast, and a negative value does nothing else.
                override fun onRate(rating: Int) {
                    Log.e("EXITDIALOG", "onRate():$rating")
                    backPressed = true
                    if (rating >= 4) {
                        AnalyticsLogger.logEvent(this@MainActivity, resources.getString(R.string.rate_dialog_more_then_3_star))
                        openStoreListing()
                    } else if (rating >= 0) {
                        AnalyticsLogger.logEvent(this@MainActivity, resources.getString(R.string.rate_dialog_less_then_3_star))
                        Toast.makeText(activity, "Thank you for your valuable feedback.", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        } else {
            // Through the Activity type, so the dialog builder is called and not this method.
            activity.showExitDialog()
        }
    }

    /**
     * The font is loaded from assets on every call. createFromAsset throws if the file is not
     * found.
     */
    fun applyCustomFont(textView: TextView) {
        val typeface = Typeface.createFromAsset(applicationContext.assets, "fonts/gotham_medium.otf")
        textView.typeface = typeface
    }

    /**
     * Runs again after returning from the write-settings or device-admin screens.
     * quickSettingsEnabled is true only when "quick_settings" is already stored as true, so this
     * block redraws and re-saves that state. It does not turn the tile on after new grants, and it
     * does not check Bluetooth.
     */
    override fun onResume() {
        super.onResume()

        val adminActive: Boolean = policyManager.isAdminActive(adminComponent)
        if (canWriteSettings() && adminActive && quickSettingsEnabled) {
            findViewById<ImageView>(ResourceIds.quicksettings_checkbox).setBackgroundResource(R.drawable.ic_check)
            findViewById<ConstraintLayout>(ResourceIds.quicksettings_border).setBackgroundResource(R.drawable.image_border)
            SettingsStore.putString(this, "quick_settings", "" + quickSettingsEnabled)

        }
        // The remove-ads icon is shown or hidden according to AdStatus.
        if (AdStatus(activity).shouldShowAds())
            findViewById<ImageView>(ResourceIds.iv_remove_ads).visibility =
                View.VISIBLE
        else
            findViewById<ImageView>(ResourceIds.iv_remove_ads).visibility =
                View.GONE

        // Closes any progress dialog still open when the screen returns.
        hideProgress()
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so no request is
     * made on earlier versions. Through Dexter, a permanent denial leads to the settings dialog,
     * and a rationale case continues the request at once without any explanation.
     */
    fun requestNotificationPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionListener = object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showPermissionDialog("notification")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }
            Dexter.withContext(this).withPermissions(Manifest.permission.POST_NOTIFICATIONS)
                .withListener(permissionListener).check()
        }
    }

    /**
     * Once a rating is given, this stays true, and the rating dialog is not offered again by this
     * activity instance.
     */
    var backPressed = false
    /**
     * The elapsedRealtime of the last accepted tap on the settings or remove-ads icon. Starting at
     * 0 lets the first tap through once the device has been up longer than 1200 ms.
     */
    private var lastClickTime: Long = 0
}
