/*
 * Builds and runs a full-screen overlay panel, added straight to the WindowManager, that pages
 * through up to six sections: a grid of saved apps, saved contacts, quick-setting tiles, calendar
 * and music shortcuts, and a calculator. Each show method stores the context, removes the previous
 * overlay and inflates a new one, then runs initView to load data and find views. It then matches
 * saved apps against the package names IconLoader reports, binds the three grids, applies the
 * colour and per-section settings, attaches the window and wires the gestures. The inflated view
 * and its root layout live in the companion, so any instance can find and remove the last overlay.
 * Swipes advance to the next enabled section and move a six-dot indicator, and adapters and the
 * calculator call back through the listener interfaces the class implements.
 */
package sidebar.ui

import app.res.DebugLog
import android.Manifest
import android.annotation.SuppressLint
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.provider.CalendarContract
import android.provider.MediaStore
import android.transition.Slide
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solneno.edge.screen.action.smart.panel.sidebar.AdminReceiver
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.AppsActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.ContactsActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.MainActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.QuickSettingsActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import app.panel.ContactGridAdapter
import app.panel.QuickSettingsAdapter
import app.panel.RemoveAppAdapter
import app.calculator.CalcDisplay
import app.calculator.Calculator
import contacts.ContactsReader
import contacts.IconLoader
import java.io.ByteArrayInputStream
import java.util.ArrayList
import java.util.Calendar
import model.AppInfo
import model.Contact
import model.QuickSettingItem
import app.database.DatabaseHelper
import utils.SwipeGestureListener
import prefs.SettingsStore
import me.grantland.widget.AutofitHelper

/**
 * One object fills every listener role its adapters and the Calculator need, so grid items, tiles
 * and calculator output all call back into the panel that created them. Most fields are lateinit
 * and only a show method fills them. The callbacks, the cycle methods and hidePanel therefore need
 * showSidebarPanel or showEdgeRightPanel to have run first.
 */
class SidebarPanel : RemoveAppAdapter.OnAppRemovedListener,
    ContactGridAdapter.OnContactDeletedListener,
    QuickSettingsAdapter.EdgeCloseListener,
    CalcDisplay,
    QuickSettingsAdapter.TilesChangedListener {


    /**
     * These are static, so the overlay survives the instance that built it, and a later instance's
     * removeLastPanel can still detach it.
     */
    companion object {
        /**
         * This is the root ConstraintLayout of the current overlay and stays null until a show
         * method runs. applyLayoutSettings tints it, and openMusicPlayer and openCalendar set it
         * to GONE. Only the next show call, which inflates a fresh view, makes it VISIBLE again.
         */
        var mainLayout: ConstraintLayout? = null
        lateinit var appsActivity: AppsActivity
        /**
         * This is replaced by each show call with a newly inflated view. Every findViewById in
         * this class goes through it, so initView and the callbacks depend on it being set.
         */
        var floatingView: View? = null

        /**
         * The overlay that the last show call added, or null before any panel was shown.
         */
        fun getPanelView(): View? = floatingView
    }

    private val TAG = "EdgeScreen"
    /**
     * This is the grid span count, read from the "column" setting with a default of 2. Only the
     * show methods use it. The three callbacks rebuild their grids with a single column whatever
     * this holds.
     */
    private var columns = 2


    /**
     * This holds the device address book read through ContactsReader. initView only uses its size
     * to decide whether the saved contacts are cleared.
     */
    private var allContacts = ArrayList<Contact>()
    private val animationDelay = 300L
    private lateinit var context: Context
    /**
     * This is fetched in each show method just before addView. It is not used to remove the old
     * overlay; removeLastPanel asks for its own manager.
     */
    private var windowManager: WindowManager? = null

    private lateinit var ivHome: ImageView

    private lateinit var appsLayout: ConstraintLayout
    private lateinit var contactsLayout: ConstraintLayout
    private lateinit var quickSettingsLayout: ConstraintLayout
    private lateinit var calendarLayout: ConstraintLayout
    private lateinit var musicLayout: ConstraintLayout
    private lateinit var calculatorLayout: ConstraintLayout
    private lateinit var appsLayoutColor: ImageView

    /**
     * This is the area around the visible panel. Any touch on it hides the panel.
     */
    private lateinit var transparentBackground: ConstraintLayout
    private lateinit var plannerLayoutEdit: ConstraintLayout



    private lateinit var appsRecycler: RecyclerView
    private lateinit var contactsRecycler: RecyclerView
    private lateinit var widgetsRecycler: RecyclerView

    private lateinit var databaseHelper: DatabaseHelper

    /**
     * installedApps holds every app saved in the database. matchedApps is the subset whose package
     * name was found in appNames, and only matchedApps is shown by the show methods.
     */
    private var installedApps: ArrayList<AppInfo> = ArrayList<AppInfo>()
    private var matchedApps: ArrayList<AppInfo> = ArrayList<AppInfo>()
    private var iconLoader: IconLoader? = null


    private lateinit var appsLayoutManager: RecyclerView.LayoutManager
    private lateinit var contactsLayoutManager: RecyclerView.LayoutManager
    private lateinit var widgetsLayoutManager: RecyclerView.LayoutManager

    private lateinit var appsAdapter: RecyclerView.Adapter<*>
    private lateinit var contactsAdapter: RecyclerView.Adapter<*>
    private lateinit var widgetsAdapter: RecyclerView.Adapter<*>

    /**
     * These are the package names from IconLoader. The matching loop in each show method removes a
     * name once it is used, so each name matches at most one saved app.
     */
    private var appNames = ArrayList<String>()
    /**
     * These are the contacts saved in the database and shown in the contacts grid. initView
     * empties this list when the device has no readable contacts.
     */
    private var contacts = ArrayList<Contact>()
    private var widgets = ArrayList<QuickSettingItem>()
    /**
     * The six indicators are index-aligned with allLayouts: dot 0 belongs to the apps page and dot
     * 5 to the calculator.
     */
    private var dots = ArrayList<ImageView>()

    private lateinit var dotOne: ImageView
    private lateinit var dotTwo: ImageView
    private lateinit var dotThree: ImageView
    private lateinit var dotFour: ImageView
    private lateinit var dotFive: ImageView
    private lateinit var dotSix: ImageView


    private lateinit var btnPoint: TextView
    private lateinit var btnZero: TextView
    private lateinit var btnOne: TextView
    private lateinit var btnTwo: TextView
    private lateinit var btnThree: TextView
    private lateinit var btnFour: TextView
    private lateinit var btnFive: TextView
    private lateinit var btnSix: TextView
    private lateinit var btnSeven: TextView
    private lateinit var btnEight: TextView
    private lateinit var btnNine: TextView
    private lateinit var btnPlus: TextView
    private lateinit var btnMinus: TextView
    private lateinit var btnMultiply: TextView
    private lateinit var btnDivide: TextView
    private lateinit var btnAllClear: TextView
    private lateinit var btnEquals: TextView
    private lateinit var ivDelete: TextView
    private lateinit var resultText: TextView
    /**
     * These public fields are assigned only by showEdgeRightPanel. showSidebarPanel declares local
     * vals with the same names, which leaves these fields unset on that path.
     */
    lateinit var txtView1: TextView
    lateinit var txtView2: TextView
    lateinit var txtView3: TextView
    lateinit var txtView4: TextView
    lateinit var txtView5: TextView
    lateinit var txtView6: TextView
    private lateinit var editLayout1 : ConstraintLayout
    private lateinit var editLayout2 : ConstraintLayout
    private lateinit var editLayout3 : ConstraintLayout

    /**
     * A new Calculator is built on each show call, with this panel as its CalcDisplay, so results
     * arrive in showValue.
     */
    lateinit var calculator: Calculator


    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * These are raw setting strings, each read with a default of "false". applyLayoutSettings
     * hides a page only when its string is exactly "false".
     */
    private var appsEnabled : String?=null
    private var contactsEnabled : String?=null
    private var quickSettingsEnabled : String?=null
    private var musicEnabled : String?=null
    private var calculatorEnabled : String?=null
    private var calendarEnabled : String?=null

    private lateinit var btnCalendar: ImageView
    private lateinit var btnMusic: ImageView

    private lateinit var clEditOne : ConstraintLayout
    private lateinit var clEditTwo : ConstraintLayout
    private lateinit var clEditThree : ConstraintLayout
    private lateinit var txtEditOne : TextView
    private lateinit var txtEditTwo : TextView
    private lateinit var txtEditThree : TextView
    private lateinit var bgImage : ImageView
    private lateinit var ivContactsIcon : ImageView
    private lateinit var txtMusic : TextView
    private lateinit var txtCalendar : TextView
    private lateinit var txtContacts : TextView


    // init device policy manager
    private lateinit var devicePolicyManager: DevicePolicyManager
    private lateinit var adminComponent: ComponentName

    /**
     * This holds the enabled pages in allLayouts order. The cycle methods treat the first VISIBLE
     * entry as the current page and show the entry after it, wrapping to index 0.
     */
    private var visibleLayouts = ArrayList<ConstraintLayout>()
    /**
     * This holds all six pages in a fixed order: apps, contacts, quick settings, calendar, music,
     * calculator. That order is the page index used by the dot methods.
     */
    private var allLayouts = ArrayList<ConstraintLayout>()


    /**
     * Called by ContactGridAdapter after a deletion. It reloads the saved contacts through a new
     * DatabaseHelper, looks the contacts grid up again in the current overlay and replaces its
     * adapter. The grid always comes back with one column, not the columns setting. For example,
     * deleting at position 3 scrolls the new list to position 2.
     */
    override fun onContactDeleted(position: Int, name: String) {
        databaseHelper = DatabaseHelper(context)
        databaseHelper.openDatabase();
        // The 2 is only an initial capacity; addAll on the next line grows the list to any size.
        contacts = ArrayList<Contact>(2)
        contacts.addAll(databaseHelper.contacts)
        contactsRecycler = floatingView!!.findViewById(R.id.srecycler2)
        contactsLayoutManager = GridLayoutManager(context, 1)
        contactsRecycler.layoutManager = contactsLayoutManager
        contactsAdapter =
            ContactGridAdapter(context, contacts, this@SidebarPanel, floatingView, true)
        contactsRecycler.adapter = contactsAdapter
        // position the list at the given item
        contactsRecycler.scrollToPosition(position - 1)
    }

    /**
     * Called by RemoveAppAdapter. It reloads every saved app straight from the database, without
     * the package-name matching the show methods apply, and rebinds the existing appsRecycler with
     * one column. That recycler field is only set by a show method.
     */
    override fun onAppRemoved(app: AppInfo) {
        databaseHelper = DatabaseHelper(context)
        databaseHelper.openDatabase();
        installedApps = ArrayList<AppInfo>(2)
        installedApps.addAll(databaseHelper.apps)
        appsLayoutManager = GridLayoutManager(context, 1)
        appsRecycler.setLayoutManager(appsLayoutManager);
        appsAdapter =
            RemoveAppAdapter(context, installedApps, this@SidebarPanel, floatingView, true)
        appsRecycler.setAdapter(appsAdapter);
    }

    /**
     * Locks at once when this app's admin receiver is active. Otherwise it asks the user to grant
     * admin rights.
     */
    fun initLockScreen() {
        Log.e("TAG", "initLockScreen: ")
        val policyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val componentName = ComponentName(context, AdminReceiver::class.java)
        val active = policyManager.isAdminActive(componentName)
        if (active) policyManager.lockNow() else requestDeviceAdmin(componentName)
    }

    /**
     * The order is point, then zero to nine. Each button reports its own view id to the
     * calculator, so the digit is recognised by id and not by its place in this array.
     */
    fun digitButtons(): Array<TextView> = arrayOf(
        btnPoint, btnZero, btnOne, btnTwo, btnThree,
        btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine
    )

    /**
     * This needs context set and floatingView freshly inflated, because every lookup below reads
     * the new view. It resets the in-memory lists, loads saved contacts and tiles from the
     * database and package names from IconLoader, and finds all views. It then builds allLayouts
     * and reads the device contacts when READ_CONTACTS is granted.
     */
    fun initView() {
        Log.e(TAG, "initView start")
        appNames = java.util.ArrayList()
        contacts = java.util.ArrayList()
        widgets = java.util.ArrayList()
        widgets.removeAll(widgets)
        databaseHelper = DatabaseHelper(context)
        databaseHelper.openDatabase();
        contacts.addAll(databaseHelper.contacts)
        widgets.addAll(databaseHelper.quickSettings)

        Log.e(TAG, " widgets " + widgets.size)

        appsActivity = AppsActivity()


        iconLoader = IconLoader(context)

        installedApps = java.util.ArrayList()
        matchedApps = java.util.ArrayList()
        // These names are what the show methods match saved apps against. A saved app whose
        // package is missing here never reaches the apps grid.
        appNames.addAll(iconLoader!!.packageNames)
        Log.e(TAG, "initView applist:" + appNames.size)

        appsLayout = floatingView!!.findViewById(R.id.layout1)
        contactsLayout = floatingView!!.findViewById(R.id.layout2)
        quickSettingsLayout = floatingView!!.findViewById(R.id.layout3)
        calendarLayout = floatingView!!.findViewById(R.id.layout4)
        musicLayout = floatingView!!.findViewById(R.id.layout5)
        calculatorLayout = floatingView!!.findViewById(R.id.layout6)
        appsLayoutColor = floatingView!!.findViewById(R.id.appslayoutcolor)


        //Dot indicators
        dotOne = floatingView!!.findViewById(R.id.dot1)
        dotTwo = floatingView!!.findViewById(R.id.dot2)
        dotThree = floatingView!!.findViewById(R.id.dot3)
        dotFour = floatingView!!.findViewById(R.id.dot4)
        dotFive = floatingView!!.findViewById(R.id.dot5)
        dotSix = floatingView!!.findViewById(R.id.dot6)

        //Calculator
        btnPoint = floatingView!!.findViewById(R.id.btn_point)
        btnZero = floatingView!!.findViewById(R.id.btn_zero)
        btnOne = floatingView!!.findViewById(R.id.btn_one)
        btnTwo = floatingView!!.findViewById(R.id.btn_two)
        btnThree = floatingView!!.findViewById(R.id.btn_three)
        btnFour = floatingView!!.findViewById(R.id.btn_four)
        btnFive = floatingView!!.findViewById(R.id.btn_five)
        btnSix = floatingView!!.findViewById(R.id.btn_six)
        btnSeven = floatingView!!.findViewById(R.id.btn_seven)
        btnEight = floatingView!!.findViewById(R.id.btn_eight)
        btnNine = floatingView!!.findViewById(R.id.btn_nine)
        btnPlus = floatingView!!.findViewById(R.id.btn_plus)
        btnMinus = floatingView!!.findViewById(R.id.btn_minus)
        btnMultiply = floatingView!!.findViewById(R.id.btn_multiply)
        btnDivide = floatingView!!.findViewById(R.id.btn_devide)
        btnAllClear = floatingView!!.findViewById(R.id.btn_all_clear)
        btnEquals = floatingView!!.findViewById(R.id.btn_equals)
        ivDelete = floatingView!!.findViewById(R.id.iv_delete)
        resultText = floatingView!!.findViewById(R.id.tv_setValue2)
        clEditOne = floatingView!!.findViewById(R.id.edit_Layout1)
        clEditTwo = floatingView!!.findViewById(R.id.edit_Layout2)
        clEditThree = floatingView!!.findViewById(R.id.edit_Layout3)

        // The list order must match allLayouts, since updateDotIndicator picks the big dot by page
        // index.
        dots = ArrayList(listOf(dotOne, dotTwo, dotThree, dotFour, dotFive, dotSix))
        btnCalendar = floatingView!!.findViewById(R.id.btncalendar)
        btnMusic = floatingView!!.findViewById(R.id.btnmusic)

        // The page order set here fixes page indices 0 to 5 for the dot methods and the starting
        // order for visibleLayouts.
        allLayouts = ArrayList(
            listOf(
                appsLayout,
                contactsLayout,
                quickSettingsLayout,
                calendarLayout,
                musicLayout,
                calculatorLayout
            )
        )
        Log.e(TAG, "initView allLayouts:" + allLayouts.size)

        txtEditOne = floatingView!!.findViewById(R.id.txt_edit_one)
        txtEditTwo = floatingView!!.findViewById(R.id.txt_edit_two)
        txtEditThree = floatingView!!.findViewById(R.id.txt_edit_three)
        bgImage = floatingView!!.findViewById(R.id.bgimage)
        ivContactsIcon = floatingView!!.findViewById(R.id.iv_contacts_icon)
        txtContacts = floatingView!!.findViewById(R.id.txt_contacts)

        allContacts =
            java.util.ArrayList()
        devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        adminComponent = ComponentName(context, AdminReceiver::class.java)

        Log.e(TAG, "initView contactsInfo before")

        // Without READ_CONTACTS, allContacts stays empty, so the block below runs and clears the
        // saved contacts as well.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            allContacts.addAll(ContactsReader(context).loadContacts())
        }

        Log.e(TAG, "initView allcontactslist:" + allContacts.size)

        // When no device contacts could be read, the saved contacts are wiped both in memory and
        // in the database. The grid then binds an empty list and the placeholder icon and text are
        // shown.
        if (allContacts.size == 0) {
            contacts.removeAll(contacts)
            contacts.clear()
            contacts = ArrayList()
            databaseHelper.clearContacts()
        }

        // These three ids are the same ones clEditOne to clEditThree use, so each pair names one
        // view: the cl fields get visibility and these get the click listeners.
        editLayout1 = floatingView!!.findViewById(R.id.edit_Layout1)
        editLayout2 = floatingView!!.findViewById(R.id.edit_Layout2)
        editLayout3 = floatingView!!.findViewById(R.id.edit_Layout3)

        txtMusic = floatingView!!.findViewById(R.id.txt_music)
        txtCalendar = floatingView!!.findViewById(R.id.txt_calendar)
        Log.e(TAG, "initView end")
    }

    /**
     * The panel's root is hidden first and stays GONE. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start the player, and any exception from startActivity becomes a toast instead of a
     * crash.
     */
    private fun openMusicPlayer() {
        mainLayout!!.setVisibility(View.GONE)
        try {
            val allMusic = Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER)
            allMusic.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(allMusic)
        } catch (e: Exception) {
            Toast.makeText(context, "Your device doesnt have music player", Toast.LENGTH_SHORT)
                .show()
        }
    }


    /**
     * The context is the edge service, not an Activity, so the request starts in a new task.
     */
    fun requestDeviceAdmin(adminComponent: ComponentName?) {
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent)
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, context.getString(R.string.device_admin_permission))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * This builds CalendarContract.CONTENT_URI with "time" and the current epoch milliseconds
     * appended, for example .../time/1000000. That is the view intent calendar apps handle to open
     * at that moment. Only ActivityNotFoundException is caught.
     */
    private fun openCalendar() {
        Log.e("opencalender", "opencalender")
        mainLayout!!.setVisibility(View.GONE)
        val builder = CalendarContract.CONTENT_URI.buildUpon()
        builder.appendPath("time")
        ContentUris.appendId(builder, Calendar.getInstance().timeInMillis)
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(builder.build())
        try {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            Log.e("opencalender", "startActivity")
        } catch (e: ActivityNotFoundException) {
            Log.e("opencalender", "ActivityNotFoundException:" + e)
            Toast.makeText(context, "No Application found.", Toast.LENGTH_SHORT).show()
        }
    }



    /**
     * Called by QuickSettingsAdapter when the tiles change. It reloads the tiles from the database
     * and rebinds the tiles grid with one column. This panel is passed twice, once as the
     * edge-close listener and once as the tiles-changed listener.
     */
    override fun onTilesChanged(item: QuickSettingItem) {
        databaseHelper = DatabaseHelper(context)
        databaseHelper.openDatabase()
        widgets = ArrayList<QuickSettingItem>(2)
        widgets.addAll(databaseHelper.quickSettings)
        widgetsRecycler = floatingView!!.findViewById(R.id.srecycler3)
        widgetsLayoutManager = GridLayoutManager(context, 1)
        widgetsRecycler.layoutManager = widgetsLayoutManager
        widgetsAdapter = QuickSettingsAdapter(
            context,
            widgets,
            this@SidebarPanel,
            this@SidebarPanel,
            floatingView,
            true
        )
        widgetsRecycler.adapter = widgetsAdapter
    }

    /**
     * A tile that wants the panel closed ends up here, and this runs the same hide animation as a
     * swipe.
     */
    override fun onEdgeClose() {
        hidePanel(context)
    }

    /**
     * The last panel's window goes before a new one is added, since hiding keeps it attached. The
     * view is shared by every instance, so the window manager is asked for, not this instance's.
     */
    private fun removeLastPanel(context: Context) {
        floatingView?.takeIf { it.parent != null }?.let { (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeViewImmediate(it) }
    }

    /**
     * This plays the leave animation and then makes the overlay INVISIBLE. The window stays
     * attached until the next show call removes it. A view that is GONE is left GONE. The constant
     * true lets the transparentBackground touch listener return it directly, which marks each
     * touch as handled.
     */
    fun hidePanel(context: Context): Boolean {
        val hideAnim = AnimationUtils.loadAnimation(context, R.anim.animation_leave)
        floatingView!!.startAnimation(hideAnim)
        if (View.VISIBLE == floatingView!!.visibility) {
            floatingView!!.visibility = View.INVISIBLE
        }
        return true
    }

    /**
     * This reads a Base64 string from settings, decodes it to bytes, then to a Bitmap, and sets
     * the result as bgImage's background so it stretches to the view's bounds. Its only caller
     * checks hasKey first, which is what the !! below relies on. An empty string leaves the
     * background unchanged.
     */
    private fun loadBackgroundImage() {
        val base64Image: String =
            SettingsStore.getSavedString(context, "background_image")!!
        if (base64Image != "") {
            val decodedString = Base64.decode(base64Image, Base64.DEFAULT)
            val bitmap :Bitmap? =
                BitmapFactory.decodeStream(ByteArrayInputStream(decodedString))
            val resources: Resources = context.getResources()
            val myImage = BitmapDrawable(resources, bitmap)
            bgImage.background =  myImage
        }
    }

    /**
     * This resolves a colour resource against the given context; applyLayoutSettings uses it for
     * the default panel colour.
     */
    fun getColor(context: Context, id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    /**
     * This is the panel variant built from activity_main3. A left swipe on the root hides it, and
     * a right swipe fades to the next page.
     */
    @SuppressLint("WrongConstant")
    fun showSidebarPanel(context: Context) {
        // This must come first, because initView, applyLayoutSettings and every listener read the
        // context field.
        this.context = context
        Log.e(TAG, "onResume:1")
        // The old view must be detached before floatingView is overwritten on the next line, or
        // the only reference to the attached window would be lost.
        removeLastPanel(context)
        floatingView =
            LayoutInflater.from(this.context).inflate(R.layout.activity_main3, null)
        Log.e(TAG, "onResume:2")
        columns = SettingsStore.getInt(context, "column", 2)
        // initView also resets installedApps and matchedApps to empty lists, so the addAll below
        // does not add to earlier results.
        initView()
        Log.e(TAG, "onResume: " + appNames.size)
        ivHome = floatingView!!.findViewById(R.id.ivhome)
        Log.e(TAG, "onResume: " + appNames.size)

        databaseHelper = DatabaseHelper(context)
        databaseHelper.openDatabase()
        // The apps are read before the delete below runs, so this list can still hold that
        // package; the matching loop decides whether it is shown.
        installedApps.addAll(databaseHelper.apps)
        // Removes the package that AppsActivity last saw uninstalled from the saved apps.
        databaseHelper.deleteApp(AppsActivity.packageRemoved)
        Log.e("LIST", "onResume: list" + installedApps.size)
        // For each saved app, a case-insensitive search runs through appNames. A match is added to
        // matchedApps and its name is removed at once, and the break stops the scan before the
        // shifted indices are reached. For example, saved [a, b, a] with names [A, B] gives
        // matched [a, b]; the second "a" finds no name left.
        if (installedApps.size > 0) {
            for (i in 0 until installedApps.size) {
                for (j in 0 until appNames.size) {
                    if (installedApps[i].packageName
                            .equals(appNames.get(j), ignoreCase = true)
                    ) {
                        matchedApps.add(installedApps[i])
                        appNames.removeAt(j)
                        Log.e("TAG", "addinglist: ")
                        break
                    }
                }
            }
        }

        // The placeholder icon shows only when the contacts grid is empty. Tapping it hides the
        // panel and opens ContactsActivity.
        ivContactsIcon.setOnClickListener(View.OnClickListener { openContactsFromEdge(it) })

        val spacingInPixels =
            context.resources.getDimensionPixelSize(R.dimen.spacing)
        appsRecycler = floatingView!!.findViewById(R.id.recycler2)
        Log.e("SPACE", "SPACEINPIXELS$spacingInPixels")
        appsLayoutManager = GridLayoutManager(context, columns)
        appsRecycler.setLayoutManager(appsLayoutManager)
        // The apps grid binds matchedApps, not installedApps, so only saved apps that passed the
        // matching loop appear.
        appsAdapter = RemoveAppAdapter(
            context,
            matchedApps,
            this@SidebarPanel,
            floatingView,
            true
        )
        appsRecycler.setAdapter(appsAdapter)


        // Contacts
        contactsRecycler = floatingView!!.findViewById(R.id.srecycler2)
        contactsLayoutManager = GridLayoutManager(context, columns)
        contactsRecycler.layoutManager = contactsLayoutManager
        contactsAdapter = ContactGridAdapter(context, contacts, this, floatingView, true)
        contactsRecycler.adapter = contactsAdapter

        // Widgets
        widgetsRecycler = floatingView!!.findViewById(R.id.srecycler3)
        widgetsLayoutManager = GridLayoutManager(context, columns)
        widgetsRecycler.layoutManager = widgetsLayoutManager
        widgetsAdapter = QuickSettingsAdapter(
            context,
            widgets,
            this@SidebarPanel,
            this@SidebarPanel,
            floatingView,
            true
        )
        widgetsRecycler.adapter = widgetsAdapter

        // mainLayout must be set before applyLayoutSettings, which tints it or clears it through
        // mainLayout!!.
        mainLayout = floatingView!!.findViewById(R.id.main_Constraint_Layout)
        mainLayout!!.setVisibility(View.VISIBLE)
        transparentBackground = floatingView!!.findViewById(R.id.transparent_background)
        plannerLayoutEdit =
            floatingView!!.findViewById(R.id.plannerLayoutEdit)
        visibleLayouts = ArrayList()
        visibleLayouts.addAll(allLayouts)
        Log.e("MylayoutSize", "before" + visibleLayouts.size)
        // This rebuilds visibleLayouts from the enabled settings and makes the first enabled page
        // VISIBLE. The dot choice below depends on that.
        applyLayoutSettings()
        Log.e("MylayoutSize", "after" + visibleLayouts.size)

        // The calculator is created after resultText is found, because its output goes to
        // showValue, which writes into resultText.
        calculator = Calculator(this, context)

        btnPlus.setOnClickListener { calculator.setOperation("plus") }
        btnMinus.setOnClickListener { calculator.setOperation("minus") }
        btnMultiply.setOnClickListener { calculator.setOperation("multiply") }
        btnDivide.setOnClickListener { calculator.setOperation("divide") }
        ivDelete.setOnClickListener { calculator.backspace() }
        btnAllClear.setOnClickListener { calculator.clearAll() }
        // Each lambda captures its own btn, so every press passes that button's id.
        for (btn in digitButtons()) {
            btn.setOnClickListener { calculator.onDigitPressed(btn.id) }
        }
        btnEquals.setOnClickListener { calculator.handleEquals() }
        // This makes resultText shrink its font to keep long results on one line.
        AutofitHelper.create(resultText)
        Log.e("Tag", "jjjj" + visibleLayouts.size)

        btnCalendar.setOnClickListener { openCalendar() }
        btnMusic.setOnClickListener { openMusicPlayer() }

        screenWidth = context.resources.displayMetrics.widthPixels
        screenHeight = context.resources.displayMetrics.heightPixels

        Log.e("VALUE", "onCreate: " + SettingsStore.getPrefs())
        Log.e("SERVICECONNECTED", "onStartCommand: $windowManager")
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From Android O onward, overlays added by apps must use TYPE_APPLICATION_OVERLAY; older
        // versions get TYPE_PHONE. Both need the overlay permission to be granted before addView.
        val layoutFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // The window covers the whole screen, and TRANSLUCENT lets the semi-transparent tint and
        // the transparent background show what lies beneath. FLAG_KEEP_SCREEN_ON is the only flag
        // set.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            layoutFlag,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.END or Gravity.TOP

        val slideTransition = Slide()
        slideTransition.slideEdge = Gravity.RIGHT
        // Once attached, the view has a parent, so the next show call's removeLastPanel will
        // detach it.
        windowManager!!.addView(floatingView, params)


        val txtView1 = floatingView!!.findViewById<TextView>(R.id.txt_1st)
        val txtView2 = floatingView!!.findViewById<TextView>(R.id.txt_2st)
        val txtView3 = floatingView!!.findViewById<TextView>(R.id.txt_3st)
        val txtView4 = floatingView!!.findViewById<TextView>(R.id.txt_4st)
        val txtView5 = floatingView!!.findViewById<TextView>(R.id.txt_5st)
        val txtView6 = floatingView!!.findViewById<TextView>(R.id.txt_6st)
        val dotsLayout = floatingView!!.findViewById<ConstraintLayout>(R.id.dots_layout)
        // In fullscreen mode the edit shortcuts, the page labels, the home button and the dot row
        // are shown. In half mode all of them are GONE.
        if (Share.isFullscreenPref(context)) {
            clEditOne.visibility = View.VISIBLE
            clEditTwo.visibility = View.VISIBLE
            clEditThree.visibility = View.VISIBLE

            txtView1.visibility = View.VISIBLE
            txtView2.visibility = View.VISIBLE
            txtView3.visibility = View.VISIBLE
            txtView4.visibility = View.VISIBLE
            txtView5.visibility = View.VISIBLE
            txtView6.visibility = View.VISIBLE
            ivHome.visibility = View.VISIBLE
            dotsLayout.visibility = View.VISIBLE
            DebugLog.logEvent(context, "fullscreen", "full")
        } else {
            clEditOne.visibility = View.GONE
            clEditTwo.visibility = View.GONE
            clEditThree.visibility = View.GONE
            txtView1.visibility = View.GONE
            txtView2.visibility = View.GONE
            txtView3.visibility = View.GONE
            txtView4.visibility = View.GONE
            txtView5.visibility = View.GONE
            txtView6.visibility = View.GONE
            ivHome.visibility = View.GONE
            dotsLayout.visibility = View.GONE
            DebugLog.logEvent(context, "fullscreen", "half")
        }
        // The big dot follows the first visible page in allLayouts order. For example, with apps
        // disabled and contacts enabled, contacts is page 1, so dot 1 becomes big. The contacts
        // branch also shows the placeholder when the saved contacts list is empty.
        if (appsLayout.visibility == View.VISIBLE) {
            updateDotIndicator(0)
        } else if (contactsLayout.visibility == View.VISIBLE) {
            if (contacts.size == 0) {
                ivContactsIcon.visibility = View.VISIBLE
                txtContacts.visibility = View.VISIBLE
            } else {
                ivContactsIcon.visibility = View.GONE
                txtContacts.visibility = View.GONE
            }
            updateDotIndicator(1)
        } else if (quickSettingsLayout.visibility == View.VISIBLE) {
            updateDotIndicator(2)
        } else if (calendarLayout.visibility == View.VISIBLE) {
            updateDotIndicator(3)
        } else if (musicLayout.visibility == View.VISIBLE) {
            updateDotIndicator(4)
        } else if (calculatorLayout.visibility == View.VISIBLE) {
            updateDotIndicator(5)
        }

        // On the panel root, a double tap locks the screen when the "doubletap" setting is true, a
        // left swipe hides the panel and a right swipe fades to the next page.
        mainLayout!!.setOnTouchListener(object : SwipeGestureListener(context) {
            override fun onDoubleTap() {
                if (SettingsStore.getBoolean(context, "doubletap", false)) {
                    Log.e("DDDD", "DoubleTap")
                    // initLockScreen checks admin status itself, so either branch ends in lockNow
                    // or in the request for admin rights.
                    if (devicePolicyManager.isAdminActive(adminComponent)) {
                        initLockScreen()
                    } else {
                        initLockScreen()
                    }
                } else {
                    Log.e("DDDD", "DoubleTapFALSE")
                }
                super.onDoubleTap()
            }


            override fun onSwipeLeft() {
                hidePanel(context)
            }

            override fun onSwipeRight() {
                DebugLog.logEvent(context, "swipeleft", "right")
                cycleLayoutsFade()
            }
        })

        // The apps grid gets its own listener with the same double tap and next-page swipe. It
        // does not override onSwipeLeft, so a left swipe over a grid does not call hidePanel.
        appsRecycler.setOnTouchListener(object : SwipeGestureListener(context) {
            override fun onDoubleTap() {
                if (SettingsStore.getBoolean(context, "doubletap", false)) {
                    if (devicePolicyManager.isAdminActive(adminComponent)) {
                        initLockScreen()
                    } else {
                        initLockScreen()
                    }
                } else {
                    Log.e("DDDD", "DoubleTapFALSE")
                }
                super.onDoubleTap()
            }

            override fun onSwipeRight() {
                DebugLog.logEvent(context, "swipeleft", "right")
                cycleLayoutsFade()
            }
        })

        // This listener has the same behaviour as the apps grid's, for the contacts grid.
        contactsRecycler.setOnTouchListener(object : SwipeGestureListener(context) {

            override fun onDoubleTap() {
                if (SettingsStore.getBoolean(context, "doubletap", false)) {
                    if (devicePolicyManager.isAdminActive(adminComponent)) {
                        initLockScreen()
                    } else {
                        initLockScreen()
                    }
                } else {
                    Log.e("DDDD", "DoubleTapFALSE")
                }
                super.onDoubleTap()
            }

            override fun onSwipeRight() {
                DebugLog.logEvent(context, "swipeleft", "right")
                cycleLayoutsFade()
            }

        })

        // This listener has the same behaviour as the apps grid's, for the tiles grid.
        widgetsRecycler.setOnTouchListener(object : SwipeGestureListener(context) {

            override fun onDoubleTap() {
                if (SettingsStore.getBoolean(context, "doubletap", false)) {
                    if (devicePolicyManager.isAdminActive(adminComponent)) {
                        initLockScreen()
                    } else {
                        initLockScreen()
                    }
                } else {
                    Log.e("DDDD", "DoubleTapFALSE")
                }
                super.onDoubleTap()
            }

            override fun onSwipeRight() {
                DebugLog.logEvent(context, "swipeleft", "right")
                cycleLayoutsFade()
            }

        })

        // The lambda returns hidePanel's true for every event, so each down, move and up on the
        // background is handled and restarts the leave animation.
        transparentBackground.setOnTouchListener { v, event ->
           hidePanel(context)
        }

        // Each of these hides the panel first and then starts an activity in a new task; the
        // hidden window stays attached while that activity runs.
        ivHome.setOnClickListener(View.OnClickListener { openHomeScreen() })
        editLayout1.setOnClickListener(View.OnClickListener { openAppsActivity() })
        editLayout2.setOnClickListener(View.OnClickListener { openContactsEditor() })
        editLayout3.setOnClickListener(View.OnClickListener { openQuickSettingsActivity() })

    }

    //let the app user decide which widgets to use

    private fun applyLayoutSettings() {
        // This derives the panel colour from the saved colour and opacity, shows or hides the
        // fullscreen-only labels and background, then rebuilds visibleLayouts from the six enable
        // settings.
        val black: Int = getColor(context, R.color.black)
        val lastColor: Int = SettingsStore.getInt(context, "last_color", black)
        val lastColorOpacity: String = SettingsStore.getString(context, "opacity", "99")
        // Example: a saved colour of 0xFF336699 gives "ff336699", substring(2, 8) gives "336699",
        // and with opacity "99" the result is "#99336699". substring needs all eight hex digits,
        // which means an alpha byte of at least 0x10.
        val hexColor: String = Integer.toHexString(lastColor)
        val rgbHex: String = hexColor.substring(2, 8)
        Log.e("CCCCCC", "lastcolor$lastColorOpacity$rgbHex")
        // The opacity string must be two hex digits, because parseColor reads "#AARRGGBB" and puts
        // those digits in the alpha byte.
        val finalColor = Color.parseColor("#" + lastColorOpacity + rgbHex)
        appsLayout.setBackgroundTintList(ColorStateList.valueOf(finalColor))
        contactsLayout.setBackgroundTintList(ColorStateList.valueOf(finalColor))
        quickSettingsLayout.setBackgroundTintList(ColorStateList.valueOf(finalColor))
        calendarLayout.setBackgroundTintList(ColorStateList.valueOf(finalColor))
        musicLayout.setBackgroundTintList(ColorStateList.valueOf(finalColor))
        calculatorLayout.setBackgroundTintList(ColorStateList.valueOf(finalColor))
        // In fullscreen mode the root takes the same tint and the saved image is loaded if one
        // exists. In half mode the root is made fully transparent so only the page cards stand
        // out.
        if (Share.isFullscreenPref(context)) {
            txtEditOne.visibility = View.VISIBLE
            txtEditTwo.visibility = View.VISIBLE
            txtEditThree.visibility = View.VISIBLE
            mainLayout!!.setBackgroundTintList(ColorStateList.valueOf(finalColor))

            if (SettingsStore.hasKey(context, "background_image")) {
                loadBackgroundImage()
            }

        } else {
            txtEditOne.visibility = View.GONE
            txtEditTwo.visibility = View.GONE
            txtEditThree.visibility = View.GONE
            mainLayout!!.setBackgroundColor(Color.parseColor("#00000000"))
        }
        appsEnabled = SettingsStore.getString(context, "apps", "false")
        contactsEnabled = SettingsStore.getString(context, "contacts", "false")
        quickSettingsEnabled = SettingsStore.getString(context, "quick_settings", "false")
        calendarEnabled = SettingsStore.getString(context, "calendar", "false")
        musicEnabled = SettingsStore.getString(context, "music_player", "false")
        calculatorEnabled = SettingsStore.getString(context, "calculator", "false")
        // Starting from all six pages means a page that was enabled again since the last call
        // reappears.
        visibleLayouts = ArrayList()
        visibleLayouts.addAll(allLayouts)
        Log.e("TonyStark", "app" + appsEnabled)
        Log.e("TonyStark", "contact" + contactsEnabled)
        Log.e("TonyStark", "quick" + quickSettingsEnabled)
        Log.e("TonyStark", "music" + musicEnabled)
        Log.e("TonyStark", "calc" + calculatorEnabled)
        Log.e("TonyStark", "calendar" + calendarEnabled)
        Log.e("MylayoutSize", "before" + visibleLayouts.size)
        // Only the exact string "false" hides a page and its dot. Because the read defaults to
        // "false", a page whose key was never saved is hidden too, while "true" or any other value
        // keeps it.
        if (appsEnabled!! == false.toString()) {
            if (visibleLayouts.contains(appsLayout)) {
                visibleLayouts.remove(appsLayout)
                dotOne.setVisibility(View.GONE)
                DebugLog.logEvent(context, "lay", "app")
            }
        } else {
            dotOne.setVisibility(View.VISIBLE)
        }
        if (contactsEnabled!! == false.toString()) {
            if (visibleLayouts.contains(contactsLayout)) {
                visibleLayouts.remove(contactsLayout)
                dotTwo.setVisibility(View.GONE)
                DebugLog.logEvent(context, "lay", "contact")
            }
        } else {
            dotTwo.setVisibility(View.VISIBLE)
        }
        if (quickSettingsEnabled!! == false.toString()) {
            if (visibleLayouts.contains(quickSettingsLayout)) {
                visibleLayouts.remove(quickSettingsLayout)
                dotThree.setVisibility(View.GONE)
                DebugLog.logEvent(context, "lay", "quicksettings")
            }
        } else {
            dotThree.setVisibility(View.VISIBLE)
        }
        if (calendarEnabled!! == false.toString()) {
            if (visibleLayouts.contains(calendarLayout)) {
                visibleLayouts.remove(calendarLayout)
                dotFour.setVisibility(View.GONE)
                DebugLog.logEvent(context, "lay", "calendar")
            }
        } else {
            dotFour.setVisibility(View.VISIBLE)
        }
        if (musicEnabled!! == false.toString()) {
            if (visibleLayouts.contains(musicLayout)) {
                visibleLayouts.remove(musicLayout)
                dotFive.setVisibility(View.GONE)
                DebugLog.logEvent(context, "lay", "music")
            }
        } else {
            dotFive.setVisibility(View.VISIBLE)
        }
        if (calculatorEnabled!! == false.toString()) {
            if (visibleLayouts.contains(calculatorLayout)) {
                visibleLayouts.remove(calculatorLayout)
                dotSix.setVisibility(View.GONE)
                DebugLog.logEvent(context, "lay", "calculator")
            } else {
                dotSix.setVisibility(View.VISIBLE)
            }
        }
        // With no page enabled the panel hides itself at once. Otherwise only the first enabled
        // page is made VISIBLE here; the other pages keep the visibility the inflated layout gave
        // them.
        if (visibleLayouts.size == 0) {
            hidePanel(context)
        } else if (visibleLayouts.size > 0) {
            visibleLayouts.get(0).visibility = View.VISIBLE
        }

    }

    /**
     * Calculator results arrive here and replace resultText's text.
     */
    override fun showValue(text: String, context: Context) {
        resultText.setText(text)
        Log.e("ffff", "bchjbdv" + resultText.getText())
    }

    /**
     * Expressions are dropped, so the panel shows only the value passed to showValue.
     */
    override fun showExpression(text: String?, context: Context) {}

    /**
     * This variant is built from activity_main2, with the gestures mirrored: a right swipe on the
     * root hides the panel and a left swipe moves to the next page with animation_enter. The rest
     * follows showSidebarPanel, except that this one assigns the txtView fields and uses the Edge
     * dot methods.
     */
    @SuppressLint("WrongConstant", "ClickableViewAccessibility")
    fun showEdgeRightPanel(context: Context) {

        this.context = context
        Log.e(TAG, "edgescreenRight start")
        removeLastPanel(context)
        floatingView =
            LayoutInflater.from(this.context).inflate(R.layout.activity_main2, null)
        columns = SettingsStore.getInt(context, "column", 2)
        initView()
        ivHome = floatingView!!.findViewById(R.id.ivhome)


        databaseHelper = DatabaseHelper(context)
        databaseHelper.openDatabase()
        installedApps.addAll(databaseHelper.apps)
        // As in showSidebarPanel, the apps were read before this delete, so the matching loop
        // below decides what is shown.
        databaseHelper.deleteApp(AppsActivity.packageRemoved)
        Log.e(TAG, "onResume: list" + installedApps.size)
        // This matching loop is the same one showSidebarPanel runs: a case-insensitive match, one
        // name used per saved app, and a break right after removeAt.
        if (installedApps.size > 0) {
            for (i in 0 until installedApps.size) {
                for (j in 0 until appNames.size) {
                    if (installedApps[i].packageName
                            .equals(appNames.get(j), ignoreCase = true)
                    ) {
                        matchedApps.add(installedApps[i])
                        appNames.removeAt(j)
                        Log.e(TAG, "addinglist: ")
                        break
                    }
                }
            }
        }

        // Tapping the placeholder opens ContactsActivity through openContactsActivity, which does
        // the same as showSidebarPanel's openContactsFromEdge.
        ivContactsIcon.setOnClickListener(View.OnClickListener { openContactsActivity(it) })

        val spacingInPixels =
            context.resources.getDimensionPixelSize(R.dimen.spacing)
        appsRecycler = floatingView!!.findViewById(R.id.recycler2)
        appsLayoutManager = GridLayoutManager(context, columns)
        appsRecycler.setLayoutManager(appsLayoutManager)
        appsAdapter = RemoveAppAdapter(
            context,
            matchedApps,
            this@SidebarPanel,
            floatingView,
            true
        )
        appsRecycler.setAdapter(appsAdapter)


        // Contacts
        contactsRecycler = floatingView!!.findViewById(R.id.srecycler2)
        contactsLayoutManager = GridLayoutManager(context, columns)
        contactsRecycler.layoutManager = contactsLayoutManager
        contactsAdapter = ContactGridAdapter(context, contacts, this, floatingView, true)
        contactsRecycler.adapter = contactsAdapter


        // Widgets
        widgetsRecycler = floatingView!!.findViewById(R.id.srecycler3)
        widgetsLayoutManager = GridLayoutManager(context, columns)
        widgetsRecycler.layoutManager = widgetsLayoutManager
        widgetsAdapter = QuickSettingsAdapter(
            context,
            widgets,
            this@SidebarPanel,
            this@SidebarPanel,
            floatingView,
            true
        )
        widgetsRecycler.adapter = widgetsAdapter



        mainLayout = floatingView!!.findViewById(R.id.main_Constraint_Layout)
        mainLayout!!.setVisibility(View.VISIBLE)
        transparentBackground = floatingView!!.findViewById(R.id.transparent_background)
        plannerLayoutEdit =
            floatingView!!.findViewById(R.id.plannerLayoutEdit)
        visibleLayouts = ArrayList()
        visibleLayouts.addAll(allLayouts)
        Log.e("MylayoutSize", "before" + visibleLayouts.size)
        // As in showSidebarPanel, mainLayout is set just above because applyLayoutSettings reads
        // it.
        applyLayoutSettings()
        Log.e("MylayoutSize", "after" + visibleLayouts.size)

        calculator = Calculator(this, context)

        btnPlus.setOnClickListener { calculator.setOperation("plus") }
        btnMinus.setOnClickListener { calculator.setOperation("minus") }
        btnMultiply.setOnClickListener { calculator.setOperation("multiply") }
        btnDivide.setOnClickListener { calculator.setOperation("divide") }
        ivDelete.setOnClickListener { calculator.backspace() }
        btnAllClear.setOnClickListener { calculator.clearAll() }
        for (btn in digitButtons()) {
            btn.setOnClickListener { calculator.onDigitPressed(btn.id) }
        }
        btnEquals.setOnClickListener { calculator.handleEquals() }
        AutofitHelper.create(resultText)
        Log.e("Tag", "jjjj" + visibleLayouts.size)

        btnCalendar.setOnClickListener { openCalendar() }
        btnMusic.setOnClickListener { openMusicPlayer() }


        screenWidth = context.resources.displayMetrics.widthPixels
        screenHeight = context.resources.displayMetrics.heightPixels

        Log.e("VALUE", "onCreate: " + SettingsStore.getPrefs())
        Log.e("SERVICECONNECTED", "onStartCommand: $windowManager")
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            layoutFlag,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.END or Gravity.TOP
        val slideTransition = Slide()
        slideTransition.slideEdge = Gravity.RIGHT
        windowManager!!.addView(floatingView, params)
        // Unlike showSidebarPanel, these write the public fields, so the labels stay reachable
        // after this method returns.
        txtView1 = floatingView!!.findViewById(R.id.txt_1st)
        txtView2 = floatingView!!.findViewById(R.id.txt_2st)
        txtView3 = floatingView!!.findViewById(R.id.txt_3st)
        txtView4 = floatingView!!.findViewById(R.id.txt_4st)
        txtView5 = floatingView!!.findViewById(R.id.txt_5st)
        txtView6 = floatingView!!.findViewById(R.id.txt_6st)
        val dotsLayout = floatingView!!.findViewById<ConstraintLayout>(R.id.dots_layout)
        if (Share.isFullscreenPref(context)) {
            clEditOne.visibility = View.VISIBLE
            clEditTwo.visibility = View.VISIBLE
            clEditThree.visibility = View.VISIBLE
            txtView1.visibility = View.VISIBLE
            txtView2.visibility = View.VISIBLE
            txtView3.visibility = View.VISIBLE
            txtView4.visibility = View.VISIBLE
            txtView5.visibility = View.VISIBLE
            txtView6.visibility = View.VISIBLE
            ivHome.visibility = View.VISIBLE
            dotsLayout.visibility = View.VISIBLE
            DebugLog.logEvent(context, "fullscreen", "full")
        } else {
            clEditOne.visibility = View.GONE
            clEditTwo.visibility = View.GONE
            clEditThree.visibility = View.GONE
            txtView1.visibility = View.GONE
            txtView2.visibility = View.GONE
            txtView3.visibility = View.GONE
            txtView4.visibility = View.GONE
            txtView5.visibility = View.GONE
            txtView6.visibility = View.GONE
            ivHome.visibility = View.GONE
            dotsLayout.visibility = View.GONE
            DebugLog.logEvent(context, "fullscreen", "half")
        }
        // The first visible page in allLayouts order picks the big dot, the same way as in
        // showSidebarPanel.
        if (appsLayout.visibility == View.VISIBLE) {
            updateDotIndicatorEdge(0)
        } else if (contactsLayout.visibility == View.VISIBLE) {
            if (contacts.size == 0) {
                ivContactsIcon.visibility = View.VISIBLE
                txtContacts.visibility = View.VISIBLE
            } else {
                ivContactsIcon.visibility = View.GONE
                txtContacts.visibility = View.GONE
            }
            updateDotIndicatorEdge(1)
        } else if (quickSettingsLayout.visibility == View.VISIBLE) {
            updateDotIndicatorEdge(2)
        } else if (calendarLayout.visibility == View.VISIBLE) {
            updateDotIndicatorEdge(3)
        } else if (musicLayout.visibility == View.VISIBLE) {
            updateDotIndicatorEdge(4)
        } else if (calculatorLayout.visibility == View.VISIBLE) {
            updateDotIndicatorEdge(5)
        }
        // On the root, a left swipe advances the page and a right swipe hides the panel, the
        // mirror of showSidebarPanel.
        mainLayout!!.setOnTouchListener(object : SwipeGestureListener(context) {
            override fun onDoubleTap() {
                if (SettingsStore.getBoolean(context, "doubletap", false)) {
                    if (devicePolicyManager.isAdminActive(adminComponent)) {
                        initLockScreen()
                    } else {
                        initLockScreen()
                    }
                } else {
                    Log.e("DDDD", "DoubleTapFALSE")
                }
                super.onDoubleTap()
            }

            override fun onSwipeLeft() {
                DebugLog.logEvent(context, "swipeleft", "left")
                cycleLayoutsAnimated()
            }

            override fun onSwipeRight() {
                hidePanel(context)
            }
        })


        appsRecycler.setOnTouchListener(object : SwipeGestureListener(context) {

            override fun onDoubleTap() {
                if (SettingsStore.getBoolean(context, "doubletap", false)) {
                    if (devicePolicyManager.isAdminActive(adminComponent)) {
                        initLockScreen()
                    } else {
                        initLockScreen()
                    }
                } else {
                    Log.e("DDDD", "DoubleTapFALSE")
                }
                super.onDoubleTap()
            }

            // The base class's onSwipeLeft runs first, then the page advances.
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                cycleLayoutsAnimated()
            }
        })

        contactsRecycler.setOnTouchListener(object : SwipeGestureListener(context) {

            override fun onDoubleTap() {
                if (SettingsStore.getBoolean(context, "doubletap", false)) {
                    if (devicePolicyManager.isAdminActive(adminComponent)) {
                        initLockScreen()
                    } else {
                        initLockScreen()
                    }
                } else {
                    Log.e("DDDD", "DoubleTapFALSE")
                }
                super.onDoubleTap()
            }

            override fun onSwipeLeft() {
                super.onSwipeLeft()
                cycleLayoutsAnimated()
            }

        })

        widgetsRecycler.setOnTouchListener(object : SwipeGestureListener(context) {

            override fun onDoubleTap() {
                if (SettingsStore.getBoolean(context, "doubletap", false)) {
                    if (devicePolicyManager.isAdminActive(adminComponent)) {
                        initLockScreen()
                    } else {
                        initLockScreen()
                    }
                } else {
                    Log.e("DDDD", "DoubleTapFALSE")
                }
                super.onDoubleTap()
            }

            override fun onSwipeLeft() {
                super.onSwipeLeft()
                cycleLayoutsAnimated()
            }

        })

        transparentBackground.setOnTouchListener { v, event ->
           hidePanel(context)
        }

        ivHome.setOnClickListener(View.OnClickListener { openHomeScreen() })
        editLayout1.setOnClickListener(View.OnClickListener { openAppsActivity() })
        editLayout2.setOnClickListener(View.OnClickListener { openContactsEditor() })
        editLayout3.setOnClickListener(View.OnClickListener { openQuickSettingsActivity() })
        Log.e(TAG, "LASTLOGGdbgcjvzdv")
        Log.e(TAG, "edgescreenRight end")
    }

    /**
     * count is a page index into dots: that dot gets the big drawable and every other dot the
     * small one. For example, count 2 makes the quick-settings dot big. A count outside 0 to 5
     * leaves all six small, and dots that are GONE still get their drawable.
     */
    fun updateDotIndicator(count: Int) {
        for (i in 0..dots.size - 1) {
            Log.e("DOTTT", "count$count")
            if (i == count) {
                dots[count].setBackgroundResource(R.drawable.ic_big_dot)
            } else if (i != count) {
                dots[i].setBackgroundResource(R.drawable.ic_small_dot)
            }
        }
    }

    /**
     * This gives the same result as updateDotIndicator. The right-edge path and showDotsForEdge
     * call this one.
     */
    fun updateDotIndicatorEdge(count: Int) {
        for (i in 0..dots.size - 1) {
            Log.e("DOTTT", "count$count")
            if (i == count) {
                dots[count].setBackgroundResource(R.drawable.ic_big_dot)
            } else if (i != count) {
                dots[i].setBackgroundResource(R.drawable.ic_small_dot)
            }
        }
    }

    /**
     * This finds the first VISIBLE page in visibleLayouts, hides it with fadeout and shows the
     * next page with anim_enter, wrapping from the last to index 0. For example, with [apps,
     * contacts, calculator] and contacts visible, the calculator is shown; from the calculator,
     * apps is shown. With a single page, that page is hidden and shown again. If no page is
     * visible, nothing changes.
     */
    fun cycleLayoutsFade() {
        for (i in 0..visibleLayouts.size - 1) {
            Log.e("Test-->", "" + visibleLayouts.get(i))
            Log.e("Test-->", " ==$i")
            if (visibleLayouts.get(i).visibility == View.VISIBLE) {
                Log.e("LAYOUTS", "position===>" + visibleLayouts.size)
                //hide existing one
                val animFadeIn = AnimationUtils.loadAnimation(context, R.anim.fadein)
                visibleLayouts.get(i).startAnimation(animFadeIn)
                val animFadeOut = AnimationUtils.loadAnimation(context, R.anim.fadeout)
                visibleLayouts.get(i).startAnimation(animFadeOut)
                visibleLayouts.get(i).visibility = View.GONE
                if (i != visibleLayouts.size - 1) {
                    //show next layout
                    val animEnter = AnimationUtils.loadAnimation(context, R.anim.anim_enter)
                    visibleLayouts.get(i + 1).startAnimation(animEnter)
                    visibleLayouts.get(i + 1).visibility = View.VISIBLE
                    Log.e("LAYOUTS", "notequal" + visibleLayouts.size)
                    showDotsFor()
                    Log.e(TAG, "onTouch:1 ")
                    break
                } else {
                    // Reached only for the last entry; the first entry of visibleLayouts becomes
                    // the current page.
                    if (i == visibleLayouts.size - 1) {
                        visibleLayouts.get(i).startAnimation(animFadeOut)
                        visibleLayouts.get(i).visibility = View.GONE

                        //show next layout
                        val animEnter = AnimationUtils.loadAnimation(context, R.anim.anim_enter)
                        visibleLayouts.get(0).startAnimation(animEnter)
                        Log.e("LAYOUTS", "equal" + visibleLayouts.size)
                        visibleLayouts.get(0).visibility = View.VISIBLE
                        showDotsFor()
                        Log.e(TAG, "onTouch:2 ")
                        break
                    }
                    showDotsFor()
                    Log.e(TAG, "onTouch:2 ")
                    break
                }
            }
        }
    }

    /**
     * This picks the big dot from the first visible page, in the fixed order of allLayouts. For
     * the contacts page it also shows or hides the empty-list placeholder.
     */
    private fun showDotsFor() {
        if (appsLayout.visibility == View.VISIBLE) {
            updateDotIndicator(0)
        } else if (contactsLayout.visibility == View.VISIBLE) {
            if (contacts.size == 0) {
                ivContactsIcon.visibility = View.VISIBLE
                txtContacts.visibility = View.VISIBLE
            } else {
                ivContactsIcon.visibility = View.GONE
                txtContacts.visibility = View.GONE
            }
            updateDotIndicator(1)
        } else if (quickSettingsLayout.visibility == View.VISIBLE) {
            updateDotIndicator(2)
        } else if (calendarLayout.visibility == View.VISIBLE) {
            updateDotIndicator(3)
        } else if (musicLayout.visibility == View.VISIBLE) {
            updateDotIndicator(4)
        } else if (calculatorLayout.visibility == View.VISIBLE) {
            updateDotIndicator(5)
        }
    }

    /**
     * This cycles the same way as cycleLayoutsFade, but the incoming page uses animation_enter and
     * the dots are updated through showDotsForEdge.
     */
    fun cycleLayoutsAnimated() {
        for (i in 0..visibleLayouts.size - 1) {
            Log.e("Test-->", "" + visibleLayouts.get(i))
            Log.e("Test-->", " ==$i")
            if (visibleLayouts.get(i).visibility == View.VISIBLE) {
                Log.e("LAYOUTS", "position===>" + visibleLayouts.size)
                //hide existing one
                val animFadeIn = AnimationUtils.loadAnimation(context, R.anim.fadein)
                visibleLayouts.get(i).startAnimation(animFadeIn)
                val animFadeOut = AnimationUtils.loadAnimation(context, R.anim.fadeout)
                visibleLayouts.get(i).startAnimation(animFadeOut)
                visibleLayouts.get(i).visibility = View.GONE
                if (i != visibleLayouts.size - 1) {
                    //show next layout
                    val animEnter = AnimationUtils.loadAnimation(context, R.anim.animation_enter)
                    visibleLayouts.get(i + 1).startAnimation(animEnter)
                    visibleLayouts.get(i + 1).visibility = View.VISIBLE
                    Log.e("LAYOUTS", "notequal" + visibleLayouts.size)
                    showDotsForEdge()
                    Log.e(TAG, "onTouch:1 ")
                    break
                } else {
                    // Wraps to the first enabled page after the last one.
                    if (i == visibleLayouts.size - 1) {
                        visibleLayouts.get(i).startAnimation(animFadeOut)
                        visibleLayouts.get(i).visibility = View.GONE

                        //show next layout
                        val animEnter = AnimationUtils.loadAnimation(context, R.anim.animation_enter)
                        visibleLayouts.get(0).startAnimation(animEnter)
                        Log.e("LAYOUTS", "equal" + visibleLayouts.size)
                        visibleLayouts.get(0).visibility = View.VISIBLE
                        showDotsForEdge()
                        Log.e(TAG, "onTouch:2 ")
                        break
                    }
                    showDotsForEdge()
                    Log.e(TAG, "onTouch:2 ")
                    break
                }
            }
        }
    }

    /**
     * This is the right-edge counterpart of showDotsFor, with the same page-to-dot mapping and
     * placeholder handling.
     */
    private fun showDotsForEdge() {
        if (appsLayout.visibility == View.VISIBLE) {
            updateDotIndicatorEdge(0)
        } else if (contactsLayout.visibility == View.VISIBLE) {
            if (contacts.size == 0) {
                ivContactsIcon.visibility = View.VISIBLE
                txtContacts.visibility = View.VISIBLE
            } else {
                ivContactsIcon.visibility = View.GONE
                txtContacts.visibility = View.GONE
            }
            updateDotIndicatorEdge(1)
        } else if (quickSettingsLayout.visibility == View.VISIBLE) {
            updateDotIndicatorEdge(2)
        } else if (calendarLayout.visibility == View.VISIBLE) {
            updateDotIndicatorEdge(3)
        } else if (musicLayout.visibility == View.VISIBLE) {
            updateDotIndicatorEdge(4)
        } else if (calculatorLayout.visibility == View.VISIBLE) {
            updateDotIndicatorEdge(5)
        }
    }

    /**
     * This hides the panel and then starts ContactsActivity in a new task, which a non-Activity
     * context requires.
     */
    private fun openContactsFromEdge(v: View) {
        hidePanel(context)
        val homeContact = Intent(context, ContactsActivity::class.java)
        homeContact.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(homeContact)
    }

    private fun openContactsActivity(v: View) {
        hidePanel(context)
        val homeContact = Intent(context, ContactsActivity::class.java)
        homeContact.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(homeContact)
    }

    /**
     * This opens MainActivity in a new task after hiding the panel.
     */
    private fun openHomeScreen() {
        hidePanel(context)
        val apps = Intent(context, MainActivity::class.java)
        apps.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(apps)
    }

    /**
     * AppsActivity is started through the application context, with ACTION_VIEW and a new task.
     */
    private fun openAppsActivity() {
        hidePanel(context)
        val apps = Intent(context, AppsActivity::class.java)
        apps.action = Intent.ACTION_VIEW
        apps.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.applicationContext.startActivity(apps)
    }

    /**
     * The explicit component picks ContactsActivity; the MAIN action and LAUNCHER category are
     * carried along but do not change the target.
     */
    private fun openContactsEditor() {
        hidePanel(context)
        val homeContacts = Intent()
        homeContacts.action = Intent.ACTION_MAIN
        homeContacts.addCategory(Intent.CATEGORY_LAUNCHER)
        homeContacts.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK
        homeContacts.component = ComponentName(context, ContactsActivity::class.java)
        context.startActivity(homeContacts)
    }

    /**
     * This opens QuickSettingsActivity in a new task after hiding the panel.
     */
    private fun openQuickSettingsActivity() {
        hidePanel(context)
        val quickSettings = Intent(context, QuickSettingsActivity::class.java)
        quickSettings.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(quickSettings)
    }
}
