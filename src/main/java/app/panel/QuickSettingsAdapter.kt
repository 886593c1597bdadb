/*
 * Binds the saved quick-setting tiles into a RecyclerView grid and runs each tile's action on tap,
 * matching every tile by its display name string. In panel mode (inPanel true) a bind reads live
 * system state, such as rotation, Bluetooth, Wi-Fi, torch and device admin, to color the row, and
 * a tap goes through onWidgetClick to helpers that toggle a setting or start a system screen or
 * NavigationService. In edit mode only the icon is set, and a tap deletes the tile through
 * DatabaseHelper and reports it to TilesChangedListener. A tile's on or off look is the pairing of
 * widgetImage's tint with iconImage's color, and the update…Tint helpers keep that pairing. State
 * shared across calls lives in fields: the torch flag flashOn, written both by toggleFlash and by
 * the torch callback registered during bind, and policyManager, componentName and store, which a
 * bind assigns and the click handlers then use.
 */
package app.panel

import accessibility.AccessibilityChecker
import android.app.admin.DevicePolicyManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.AdminReceiver
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.BrightnessConfigActivity
import de.hdodenhof.circleimageview.CircleImageView
import contacts.IconLoader
import model.QuickSettingItem
import sidebar.ui.SidebarPanel

/**
 * One adapter instance serves one mode only: inPanel is set in the constructor and never changed,
 * so switching between panel and edit mode needs a new adapter.
 */
class QuickSettingsAdapter : RecyclerView.Adapter<QuickSettingsAdapter.ViewHolder> {

    private var panelView: View? = null
    /**
     * Must hold a non-null list before the RecyclerView asks for its size, because getItemCount,
     * every bind and every click read it with !!. Rows are matched to actions by each item's name
     * string, not by position or type.
     */
    var items: ArrayList<QuickSettingItem>?
    private val context: Context
    /**
     * Receives each removed item after its name has been deleted from the store and before the
     * rows are redrawn.
     */
    private val tilesChangedListener: TilesChangedListener
    /**
     * Called on Android P and later just before the Bluetooth and Wi-Fi actions, which then run
     * after a delay of 500 ms or 1000 ms.
     */
    private val edgeCloseListener: EdgeCloseListener

    /**
     * An on tile gets this tint over an appcolor iconImage; an off tile gets inactiveTintColor
     * over a white iconImage. Every tint path in this class keeps that pairing.
     */
    val activeTintColor: Int
    val inactiveTintColor: Int
    /**
     * Assigned on every bind rather than in the constructor. lockScreen and the Lock Screen bind
     * branch read them, and a click can only come from a row that has already been bound, so they
     * are set by then.
     */
    lateinit var policyManager: DevicePolicyManager
    lateinit var componentName: ComponentName
    /**
     * Last known torch state. toggleFlash flips it after setTorchMode, and the torch callback
     * overwrites it with the system's report for camera "0", so both paths feed the Flash tint.
     */
    private var flashOn = false
    /**
     * Kept so that the next Flash bind can unregister it before registering a new one.
     */
    private var torchCallback: CameraManager.TorchCallback? = null
    /**
     * Replaced with a new DatabaseHelper on each bind. The remove handlers dereference it with !!,
     * so they rely on that bind having run.
     */
    var store: DatabaseHelper? = null
    var controller: SidebarPanel? = null
    var selectedName = ""

    private var inPanel: Boolean = false

    constructor(
        context: Context, selectedItems: ArrayList<QuickSettingItem>?,
        tilesChangedListener: TilesChangedListener,
        onEdgeClose: EdgeCloseListener, panelView: View?,
        inPanel: Boolean
    ) {
        this.context = context
        this.items = selectedItems
        this.tilesChangedListener = tilesChangedListener
        this.edgeCloseListener = onEdgeClose
        this.panelView = panelView
        this.inPanel = inPanel



        // Rebuilds the color int from a '#'-prefixed hex string. For an opaque color such as
        // 0xFF336699, toHexString gives "ff336699", and parseColor reads "#ff336699" back as the
        // same ARGB value.
        activeTintColor = Color.parseColor("#" +Integer.toHexString(getColor(context, R.color.white)))
        inactiveTintColor = Color.parseColor("#" + Integer.toHexString(getColor(context, R.color.appcolor)))

    }

    var itemList: List<QuickSettingItem> = ArrayList()
    var flash = false

    /**
     * attachToRoot is false, so the RecyclerView adds the view itself while the layout params are
     * still taken from parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quicksettings_layout2, parent, false)
        return ViewHolder(itemView)

    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * Runs for each row that comes into view and again after every notifyDataSetChanged. Besides
     * filling the views, it refreshes the shared policyManager, componentName and store fields
     * and, for Flash in panel mode, replaces the torch callback.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        policyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        componentName = ComponentName(context, AdminReceiver::class.java)

        val iconLoader = IconLoader(context)

        store = DatabaseHelper(context)
        controller = SidebarPanel()

        val tileName = items!![position].name
        holder.nameText.text = tileName
        // When inPanel is true, tiles work as live controls and the current system state is read
        // for tinting. When it is false, only the icon is set.
        if (this.inPanel) {
            when (tileName) {
                "Recent" -> {
                    // Drawables are looked up by name at runtime. getIdentifier returns 0 when no
                    // drawable of that name exists in this package.
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_recent", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                }
                "Rotate" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_rotate", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)

                    // A missing setting reads as 0, off, as in initRotate.
                    var rot_value = Settings.System.getInt(
                        context.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0
                    )
                    // 0 means auto-rotate is off and gets the inactive pairing; any other value
                    // counts as on.
                    if (rot_value == 0) {
                        holder.widgetImage.imageTintList = ColorStateList.valueOf(inactiveTintColor)
                        holder.iconImage.setImageResource(R.color.white)
                    }else {
                        holder.widgetImage.imageTintList = ColorStateList.valueOf(activeTintColor)
                        holder.iconImage.setImageResource(R.color.appcolor)
                    }

                }
                "Brightness" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_brightness", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)

                }
                "Bluetooth" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_bluetooth", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    // BluetoothManager.adapter is null on devices without Bluetooth, and then no
                    // tint is set here.
                    val adapter: BluetoothAdapter? = bluetoothManager.adapter
                    if (adapter != null) {
                        val bluetoothEnabled = adapter.isEnabled
                        updateBluetoothTint(holder, bluetoothEnabled)
                    }

                }
                "Volume Up" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_volume_up", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)

                }
                "Wifi" -> {
                    Log.e("QuickSettingsEdge", "wifi-001")
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_wifi", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                    // The Wi-Fi state is read only when the device reports the Wi-Fi feature;
                    // otherwise no tint is set here.
                    val hasWifi: Boolean =
                        context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI)
                    if (hasWifi) {
                        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val isWifiEnabled = wifiManager.isWifiEnabled
                        updateWifiTint(isWifiEnabled, holder)
                    }

                }
                "Flash" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_flash", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)



                    val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    // The first listed camera id is used here and by toggleFlash, while the
                    // callback below only reacts to the id "0".
                    val cameraId = manager.cameraIdList[0]

                    // Each bind of the Flash row replaces the adapter's torch callback, so only
                    // the latest holder is retinted.
                    torchCallback?.let { manager.unregisterTorchCallback(it) }
                    // With a null handler, the callback is delivered on the looper of the thread
                    // that registers it, which is the thread running this bind.
                    manager.registerTorchCallback(object : CameraManager.TorchCallback() {
                        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                            super.onTorchModeChanged(cameraId, enabled)
                            // Reports for other cameras are ignored, so flashOn only tracks camera
                            // "0".
                            if (cameraId == "0") {
                                flashOn = enabled
                                updateFlashTint(holder)

                            }
                            Log.e("TORCHMODE", "cameraId====>$cameraId")
                            Log.e("TORCHMODE", "MODE====>$enabled")
                        }

                        override fun onTorchModeUnavailable(cameraId: String) {
                            super.onTorchModeUnavailable(cameraId)
                        }
                    }.also { torchCallback = it }, null)
                    // Paints the tint from flashOn as it stands now; the callback repaints the row
                    // when the system reports a change.
                    updateFlashTint(holder)

                }
                "Power" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_powerbutton", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)

                }
                "Lock Screen" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_lock_screen", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                    // Without an active device admin the lock icon is dimmed to half opacity,
                    // since a tap would then open the admin request instead of locking.
                    val active: Boolean = policyManager.isAdminActive(componentName)
                    if (!active) {
                        holder.widgetImage.setAlpha(0.5f)
                    } else {
                        holder.widgetImage.setAlpha(1.0f)
                    }
                }
                "Home Screen" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_home_screen", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)

                    // Home Screen has no on state, so it is always given the inactive pairing.
                    holder.widgetImage.imageTintList = ColorStateList.valueOf(inactiveTintColor)
                    holder.iconImage.setImageResource(R.color.white)

                }
                "Volume Down" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_volume_down", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)

                }
                "Notification" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_notification", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)

                }

            }
        } else {
            // Edit mode sets icons only. No system service is queried and no torch callback is
            // registered.
            when (tileName) {
                "Recent" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_recent", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                }
                "Rotate" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_rotate", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)


                }
                "Brightness" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_brightness", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)


                }
                "Bluetooth" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_bluetooth", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)

                }
                "Volume Up" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_volume_up", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)

                }
                "Wifi" -> {
                    Log.e("QuickSettingsEdge", "wifi-002")
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_wifi", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                }
                "Flash" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_flash", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                }
                "Power" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_powerbutton", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                }
                "Lock Screen" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_lock_screen", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                }
                "Home Screen" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_home_screen", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                }
                "Volume Down" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_volume_down", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                }
                "Notification" -> {
                    val resourceId: Int = context.getResources()
                        .getIdentifier("ic_notification", "drawable", context.getPackageName())
                    holder.widgetImage.setImageResource(resourceId)
                }

            }

        }


        // Set in both modes but reachable only while the badge is visible. position is captured at
        // bind time, so it is the row's index as of the last bind.
        holder.removeImage.setOnClickListener { view ->
            onRemoveClick(
                position,
                view
            )
        }

        // When inPanel is false, the remove badge shows, and tapping the icon also removes the
        // tile rather than running it.
        if (!inPanel) {
            holder.removeImage.setVisibility(View.VISIBLE)

            holder.iconImage.setOnClickListener { view ->
                onRemoveClickNoEdge(
                    position,
                    view
                )
            }


        } else {
            holder.removeImage.setVisibility(View.GONE)

            // A tap dispatches on the tile name, and the holder is passed along so that the action
            // can retint this row.
            holder.iconImage.setOnClickListener { view ->
                onWidgetClick(
                    position,
                    holder,
                    view
                )
            }

        }
    }

    /**
     * Deletes the tile by name, hands the removed item to tilesChangedListener and redraws every
     * row. It runs the same steps as onRemoveClick; only the view that triggers it differs.
     */
    private fun onRemoveClickNoEdge(
        position: Int,
        view: View,
    ) {


        store!!.openDatabase()
        Log.e("TAG", "onClick: " + items!![position].name)
        // The store is addressed by the tile's name string, not by its position.
        store!!.deleteQuickSetting(items!![position].name.toString())
        // The listener runs before notifyDataSetChanged, so any change an owner makes to items in
        // onTilesChanged is in place when the rows rebind.
        tilesChangedListener.onTilesChanged(items!![position])
        notifyDataSetChanged()
        Toast.makeText(context, "Removed successfully", Toast.LENGTH_SHORT).show()

    }

    /**
     * Same steps as onRemoveClickNoEdge, triggered from the remove badge.
     */
    private fun onRemoveClick(
        position: Int,
        view: View,
    ) {

        store!!.openDatabase()
        Log.e("TAG", "onClick: " + items!![position].name)
        store!!.deleteQuickSetting(items!![position].name.toString())
        tilesChangedListener.onTilesChanged(items!![position])
        notifyDataSetChanged()
        Toast.makeText(context, "Removed successfully", Toast.LENGTH_SHORT).show()
    }

    /**
     * Matches on the same name strings as onBindViewHolder; a name with no branch does nothing.
     */
    private fun onWidgetClick(
        position: Int,
        holder: ViewHolder,
        view: View,
    ) {


        Log.e("QuickSettingsEdge", "stringList:000"+items!![position].name)
        when (items!![position].name) {
            "Recent" -> {

                openRecent()


            }
            "Rotate" -> {
                // initRotate returns the value read before toggling, so 0 means rotation was off
                // and has just been turned on. When settings cannot be written nothing is
                // toggled, and the tint stays as it is.
                val rotation = initRotate()
                if (!canWriteSettings()) return
                if (rotation == 0) {
                    holder.widgetImage.imageTintList = ColorStateList.valueOf(activeTintColor)
                    holder.iconImage.setImageResource(R.color.appcolor)
                }else {
                    holder.widgetImage.imageTintList = ColorStateList.valueOf(inactiveTintColor)
                    holder.iconImage.setImageResource(R.color.white)
                }


            }
            "Brightness" -> {
                // Each tap moves brightness one step along the cycle traced in initBrightness.
                initBrightness()
            }
            "Bluetooth" -> {
                // On Android P and later the edge panel is closed first. The toggle then runs 500
                // ms later on the main looper, using the holder captured at tap time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    edgeCloseListener.onEdgeClose()
                    Log.e("QuickSettingsEdge", "bluetooth>p")
                    Handler(Looper.getMainLooper()).postDelayed({

                        toggleBluetooth(holder)
                    }, 500)

                }else {
                    Log.e("QuickSettingsEdge", "bluetooth-003")
                    val hasBluetooth: Boolean =
                        context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
                    if (hasBluetooth) {
                        // Below Android P each tap requests the opposite of the adapter's state.
                        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                        bluetoothEnable = !adapter.isEnabled
                        setBluetoothState(bluetoothEnable, holder)

                    }
                }

            }

            "Volume Up" -> {
                volumeUp()
            }
            "Wifi" -> {
                Log.e("QuickSettingsEdge", "wifi-003")
                // Same pattern as Bluetooth with a 1000 ms delay. Handler() binds to the looper of
                // the thread handling the click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    edgeCloseListener.onEdgeClose()

                    Handler().postDelayed({

                        updateWifiDelayed(holder)
                    }, 1000)
                } else {
                    val hasWifi: Boolean =
                        context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI)
                    if (hasWifi) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Log.e("QuickSettingsEdge", "002 PIE")
                            val wifi_panel = SidebarPanel.getPanelView()
                            wifi_panel?.setVisibility(View.GONE)
                        } else {
                            Log.e("QuickSettingsEdge", "002 PIE else")
                        }


                        toggleWifi(holder)

                    } else {
                        Log.e("QuickSettingsEdge", "002 hasWifi else")

                    }
                }

            }
            "Flash" -> {
                val hasFlash: Boolean = context.getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

                // Without a flash the tile is painted off. Otherwise it takes the state that
                // toggleFlash returns, which stays the same when the torch call throws.
                flash = if (hasFlash) toggleFlash() else false
                Log.e("FLASH", "HASFLASH$hasFlash")
                Log.e("FLASH", "FLASHONOFF$flashOn")

                if (flash) {
                    holder.widgetImage.imageTintList = ColorStateList.valueOf(activeTintColor)
                    holder.iconImage.setImageResource(R.color.appcolor)
                }else {
                    holder.widgetImage.imageTintList = ColorStateList.valueOf(inactiveTintColor)
                    holder.iconImage.setImageResource(R.color.white)
                }


            }
            "Power" -> {
                openPower()
            }
            "Lock Screen" -> {
                lockScreen()
            }
            "Home Screen" -> {
                openHomeScreen()
            }
            "Volume Down" -> {
                volumeDown()
            }
            "Notification" -> {
                openNotification()
            }

        }

    }

    /**
     * Runs after the delay posted for Wi-Fi on Android P and later. It hides the view from
     * SidebarPanel.getPanelView when that is not null, then calls toggleWifi, which on Android Q
     * and later opens the system Wi-Fi panel instead of switching Wi-Fi.
     */
    private fun updateWifiDelayed(holder: ViewHolder) {
        val hasWifi: Boolean =
            context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI)
        if (hasWifi) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Log.e("QuickSettingsEdge", "001 PIE")
                val wifi_panel = SidebarPanel.getPanelView()

                wifi_panel?.setVisibility(View.GONE)
            } else {
                Log.e("QuickSettingsEdge", "001 PIE else")
            }


            toggleWifi(holder)
        } else {
            Log.e("QuickSettingsEdge", "001 hasWifi else")
        }
    }

    // state requested by the last Bluetooth toggle before Android P
    var bluetoothEnable = true

    /**
     * Opens the system screen that asks the user to activate this app's admin receiver, with the
     * explanation string shown there. NEW_TASK lets the start work from a non-Activity context.
     */
    private fun requestDeviceAdmin(componentName: ComponentName) {
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName)
        intent.putExtra(
            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
            context.getString(R.string.device_admin_permission)
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
    /**
     * Flips the adapter's current state and tints the row for the requested state right away,
     * before the adapter reports the change.
     */
    fun toggleBluetooth(holder: ViewHolder) {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter: BluetoothAdapter? = bluetoothManager.adapter
        if (adapter!!.isEnabled) {

            Log.e("QuickSettingsEdge", "bluetooth-disable")
            adapter.disable()

            updateBluetoothTint(holder, false)

        } else {
            Log.e("QuickSettingsEdge", "bluetooth-enable")
            adapter.enable()

            updateBluetoothTint(holder, true)


        }
    }

    /**
     * Reads the WRITE_SETTINGS grant. initRotate, initBrightness and the Rotate click all depend
     * on it.
     */
    fun canWriteSettings(): Boolean {
        return Settings.System.canWrite(context.applicationContext)
    }

    /**
     * Resolves a color resource against the context's theme through ContextCompat.
     */
    fun getColor(context: Context, id: Int): Int {
        return ContextCompat.getColor(context, id)
    }


    /**
     * Cycles screen brightness one step per tap: automatic, then manual at 10, then 120, then 255,
     * then automatic again. For example, in manual mode at 80, the 0..119 branch writes 120 and
     * sends 120/255 ≈ 0.47 to BrightnessConfigActivity. Only the 255 case switches back to
     * automatic and returns without starting the activity. A manual reading outside 0..255 matches
     * no branch, so the mode stays manual and 0 is sent.
     */
    fun initBrightness() {
        var brightness_value = 0
        if (canWriteSettings()) {

            val finalValue: Int = BrightnessConfigActivity.readSystemBrightness(context)
            Log.e("initBrightness", "initBrightness: $finalValue")

            var lastValue: Int
            try {
                lastValue = Settings.System.getInt(
                    context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE
                )
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                // A missing mode setting is treated as automatic, so the next step is the level of
                // 10.
                lastValue = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            }
            // switch to manual brightness
            Settings.System.putInt(
                context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )

            if (lastValue == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Log.e("initBrightness", "initBrightness: ic_brightness_empty")
                Settings.System.putInt(
                    context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS,
                    10
                )
                brightness_value = 10
            } else {
                // From 255 the cycle goes back to automatic mode, and the manual level stays at
                // 255.
                if (finalValue == 255) {
                    Log.e("initBrightness", "initBrightness: auto")
                    Settings.System.putInt(
                        context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                    )
                    return
                } else if (finalValue < 255 && finalValue >= 120) {
                    Log.e("initBrightness", "initBrightness: full")
                    Settings.System.putInt(
                        context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, 255
                    )
                    brightness_value = 255
                } else if (finalValue in 0 until 120) {
                    Log.e("initBrightness", "initBrightness: half")
                    Settings.System.putInt(
                        context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, 120
                    )
                    brightness_value = 120
                }
            }
            val brightnessIntent = Intent(context, BrightnessConfigActivity::class.java)
            brightnessIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            // The extra key contains a space, and the receiving activity must read exactly this
            // key. It reads a window brightness from 0 to 1, so the level 0..255 is scaled.
            brightnessIntent.putExtra("brightness value", brightness_value / 255f)
            context.getApplicationContext().startActivity(brightnessIntent)
        } else {
            Log.e("QuickSettingsEdge", "initBrightness else")
        }
    }

    /**
     * Switches the torch on the first listed camera to the opposite of flashOn and returns the new
     * flashOn. If getCameraIdList or setTorchMode throws, the exception is swallowed and flashOn
     * is returned unchanged.
     */
    fun toggleFlash(): Boolean {
        Log.e("TAG", "initFlash: ")
        Log.e("TAG", "initFlash: less then marshmallow")
        try {
            val manager: CameraManager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraId: String = manager.getCameraIdList().get(0)

            // flashOn changes only after setTorchMode returns, so a thrown exception leaves it as
            // it was.
            if (flashOn) {
                manager.setTorchMode(cameraId, false)
                flashOn = false
            } else {
                manager.setTorchMode(cameraId, true)
                flashOn = true
            }
        } catch (e: Exception) {
        }
        return flashOn
    }




    /**
     * Starts the home launcher using ACTION_MAIN with CATEGORY_HOME. NEW_TASK is set because
     * context need not be an Activity.
     */
    fun openHomeScreen() {
        Log.e("TAG", "initHomeScreen: ")
        val i = Intent(Intent.ACTION_MAIN)
        i.addCategory(Intent.CATEGORY_HOME)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(i)


    }

    /**
     * Locks the device only when this app's admin is active. Otherwise it asks for activation, so
     * a tap before the grant never locks.
     */
    fun lockScreen() {
        Log.e("TAG", "initLockScreen: ")
        val active: Boolean = policyManager.isAdminActive(componentName)
        if (active) {
            policyManager.lockNow()
        } else {
            requestDeviceAdmin(componentName)
        }

    }

    /**
     * When AccessibilityChecker reports the service as enabled, sends NavigationService the
     * notification action. Otherwise it shows a toast and opens Accessibility settings, passing
     * the service's package/class string under the settings fragment-argument keys, both as a
     * direct extra and inside a bundle.
     */
    fun openNotification() {
        Log.e("TAG", "initNotification: ")
        val accessibilityChecker = AccessibilityChecker.getInstance(context)
        if (accessibilityChecker?.isServiceEnabled()!!) {
            val intent = Intent(
                context,
                com.solneno.edge.screen.action.smart.panel.sidebar.service.NavigationService::class.java
            )
            // NavigationService receives exactly this action string, so the two must match.
            intent.action = "convenient_touch_ACTION_NOTIFICATION"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startService(intent)
        } else {
            Toast.makeText(
                context,
                "Find and active assistive touch to use this feature",
                Toast.LENGTH_LONG
            ).show()
            val toPut = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            val show_fragment_args_bundle = Bundle()
            val value =
                (context.packageName
                        + "/"
                        + com.solneno.edge.screen.action.smart.panel.sidebar.service.NavigationService::class.java.name)
            show_fragment_args_bundle.putString(":settings:fragment_args_key", value)
            toPut.putExtra(":settings:fragment_args_key", value)
            toPut.putExtra(":settings:show_fragment_args", show_fragment_args_bundle)
            toPut.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(toPut)
        }

    }

    /**
     * Same flow as openNotification, with the power action string.
     */
    fun openPower() {
        Log.e("TAG", "initPower: ")
        val accessibilityChecker = AccessibilityChecker.getInstance(context)
        if (accessibilityChecker?.isServiceEnabled()!!) {
            val intent = Intent(
                context,
                com.solneno.edge.screen.action.smart.panel.sidebar.service.NavigationService::class.java
            )
            intent.action = "convenient_touch_ACTION_POWER"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startService(intent)
        } else {
            Toast.makeText(
                context,
                "Find and active assistive touch to use this feature",
                Toast.LENGTH_LONG
            ).show()
            val toPut = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            toPut.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val show_fragment_args_bundle = Bundle()
            val value =
                (context.packageName
                        + "/"
                        + com.solneno.edge.screen.action.smart.panel.sidebar.service.NavigationService::class.java.name)
            show_fragment_args_bundle.putString(":settings:fragment_args_key", value)
            toPut.putExtra(":settings:fragment_args_key", value)
            toPut.putExtra(":settings:show_fragment_args", show_fragment_args_bundle)
            context.startActivity(toPut)
        }

    }

    /**
     * Same flow as openNotification, with the recents action string.
     */
    fun openRecent() {
        Log.e("TAG", "initRecent: ")
        val accessibilityChecker = AccessibilityChecker.getInstance(context)
        if (accessibilityChecker?.isServiceEnabled()!!) {
            val intent = Intent(
                context,
                com.solneno.edge.screen.action.smart.panel.sidebar.service.NavigationService::class.java
            )
            intent.action = "convenient_touch_RECENT"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startService(intent)
        } else {
            Toast.makeText(
                context,
                "Find and active assistive touch to use this feature",
                Toast.LENGTH_LONG
            ).show()
            val toPut = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            val show_fragment_args_bundle = Bundle()
            val value =
                (context.packageName
                        + "/"
                        + com.solneno.edge.screen.action.smart.panel.sidebar.service.NavigationService::class.java.name)
            show_fragment_args_bundle.putString(":settings:fragment_args_key", value)
            toPut.putExtra(":settings:fragment_args_key", value)
            toPut.putExtra(":settings:show_fragment_args", show_fragment_args_bundle)
            toPut.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(toPut)
        }
    }

    /**
     * Flips ACCELEROMETER_ROTATION and returns the value read before the write: 1 becomes 0, and 0
     * or any other value becomes 1. For example, with auto-rotate off it reads 0, writes 1 and
     * returns 0. Without the write grant nothing is read or written, and 0 is returned.
     */
    fun initRotate(): Int {

        Log.e("QuickSettingsEdge", "initRotate")
        var value = 0
        if (canWriteSettings()) {

            try {
                // Unlike the read in the bind, this one has no default, so a missing setting
                // throws and is then treated as 0.
                value = Settings.System.getInt(
                    context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION
                )
            } catch (exception: Settings.SettingNotFoundException) {
                Log.e("QuickSettingsEdge", "initRotate.Exception $exception")
                value = 0
            }
            Log.e("QuickSettingsEdge", "initRotate= $value")
            if (value == 1) {
                Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,0)
            } else {
                Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,1)
            }
        }else {
            Log.e("QuickSettingsEdge", "initRotate else")
        }
        return value
    }


    /**
     * Lowers STREAM_MUSIC by one step, showing the system volume UI and playing the feedback
     * sound.
     */
    fun volumeDown() {
        Log.e("TAG", "initVolumeDown: ")
        val mAudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mAudioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_LOWER,
            AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
        )

    }

    /**
     * Raises STREAM_MUSIC by one step, with the same UI and sound flags as volumeDown.
     */
    fun volumeUp() {
        Log.e("TAG", "initVolumeUp: ")
        val mAudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mAudioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_RAISE,
            AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
        )

    }

    /**
     * Below Android Q it flips Wi-Fi through WifiManager and paints the requested state at once.
     * On Q and later it opens the system Wi-Fi panel and leaves the tint unchanged, since the user
     * chooses the state there.
     */
    fun toggleWifi(holder: ViewHolder) {
        Log.e("QuickSettingsEdge", "initWifi")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val manager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (manager.isWifiEnabled) {
                Log.e("QuickSettingsEdge", "isWifiEnabled")
                manager.setWifiEnabled(false)

                updateWifiTint(false, holder)
            } else {
                Log.e("QuickSettingsEdge", "isWifiEnabled else")
                manager.setWifiEnabled(true)

                updateWifiTint(true, holder)

            }
        } else {
            val wifiPanelIntent = Intent(Settings.Panel.ACTION_WIFI)
            wifiPanelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(wifiPanelIntent)
        }

    }

    /**
     * Moves Bluetooth to the requested state and returns the result of enable or disable, setting
     * the tint before that call. When the adapter is already in the requested state, nothing is
     * called, the tint is not touched and true is returned.
     */
    fun setBluetoothState(enabled: Boolean,holder: ViewHolder): Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        val isEnabled = bluetoothAdapter.isEnabled

        if (enabled && !isEnabled) {
            Log.e("QuickSettingsEdge", "bluetooth-on")
            Log.e("bluetooth===>", "on")
            updateBluetoothTint(holder, true)
           return bluetoothAdapter.enable()

        }
        else if (!enabled && isEnabled) {
            Log.e("QuickSettingsEdge", "bluetooth-off")
            Log.e("bluetooth===>", "off")
            updateBluetoothTint(holder, false)

            return bluetoothAdapter.disable()
        }else {
            return true
        }
    }

    /**
     * Paints the Flash row from flashOn; it is called at bind time and from the torch callback.
     */
    fun updateFlashTint(holder: ViewHolder) {
        if (flashOn) {
            holder.widgetImage.imageTintList = ColorStateList.valueOf(activeTintColor)
            holder.iconImage.setImageResource(R.color.appcolor)
            Log.e("FLASH", "FLASHONOFF====>1")
        } else {
            holder.widgetImage.imageTintList = ColorStateList.valueOf(inactiveTintColor)
            holder.iconImage.setImageResource(R.color.white)
            Log.e("FLASH", "FLASHONOFF====>2")
        }
    }

    /**
     * Enabled gets the active tint over appcolor; disabled gets the inactive tint over white.
     */
    fun updateWifiTint(isWifiEnabled: Boolean,holder: ViewHolder) {
        val colorStateList = if (!isWifiEnabled) {
            ColorStateList.valueOf(inactiveTintColor)
        } else {
            ColorStateList.valueOf(activeTintColor)
        }
        holder.widgetImage.imageTintList = colorStateList

        if (!isWifiEnabled) {
            holder.iconImage.setImageResource(R.color.white)
        } else {
            holder.iconImage.setImageResource(R.color.appcolor)
        }
    }

    /**
     * Uses the same pairing as updateWifiTint, but takes holder as its first parameter.
     */
    fun updateBluetoothTint( holder: ViewHolder,enabled: Boolean) {
        val colorStateList = if (enabled) {
            ColorStateList.valueOf(activeTintColor)
        } else {
            ColorStateList.valueOf(inactiveTintColor)
        }
        holder.widgetImage.imageTintList = colorStateList

        if (enabled) {
            holder.iconImage.setImageResource(R.color.appcolor)
        } else {
            holder.iconImage.setImageResource(R.color.white)
        }
    }

    /**
     * Called on removal with the removed item.
     */
    interface TilesChangedListener {
        fun onTilesChanged(item: QuickSettingItem)
    }

    /**
     * Tells the quick-settings editor that the saved tiles changed, so it redraws them.
     */
    interface WidgetListener {
        fun onWidgetsLoaded(ids: List<String>)
    }

    /**
     * Implemented by the owner to close the edge panel. It is called just before the delayed
     * Bluetooth and Wi-Fi actions on Android P and later.
     */
    interface EdgeCloseListener {
        fun onEdgeClose()
    }

    /**
     * Holds the four views of one quicksettings_layout2 tile. They are found once per holder, so
     * rebinding reuses them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tags: MutableList<String?> = java.util.ArrayList()

        var nameText: TextView
        var removeImage: ImageView
        var widgetImage: ImageView
        /**
         * Set from a color resource, giving a solid circle whose color pairs with widgetImage's
         * tint.
         */
        var iconImage: CircleImageView

        init {
            nameText = itemView.findViewById<TextView>(R.id.widget_name)
            widgetImage = itemView.findViewById(R.id.imageview_widget)
            removeImage = itemView.findViewById(R.id.imageview_remove)
            iconImage = itemView.findViewById(R.id.imageview)

        }
    }


}
