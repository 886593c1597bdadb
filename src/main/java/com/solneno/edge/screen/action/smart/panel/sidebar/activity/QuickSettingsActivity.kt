/*
 * Shows quick-setting tiles in two grids: an upper two-column grid of built-in settings and a
 * lower grid of tiles stored in the database, whose column count comes from the saved "column"
 * preference. Each refresh builds the fixed list of twelve settings and reads the stored tiles
 * through DatabaseHelper in an open, read, close sequence. onResume and onTilesChanged then drop
 * every built-in setting whose name matches a stored tile, ignoring case, before replacing both
 * adapters; onCreate lists all twelve. All these paths rebuild the same shared list fields, and
 * context must be assigned before initState, because initState opens the database with it.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import model.QuickSettingItem
import app.panel.QuickSettingsAdapter
import app.panel.SettingsAdapter
import prefs.SettingsStore
import app.res.ResourceIds
import com.google.firebase.analytics.FirebaseAnalytics
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import sidebar.ui.SidebarPanel

class QuickSettingsActivity : AppCompatActivity(), QuickSettingsAdapter.WidgetListener,
    SettingsAdapter.TilesChangedListener, QuickSettingsAdapter.TilesChangedListener,
    QuickSettingsAdapter.EdgeCloseListener {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var context: Context
    lateinit var currentItem: QuickSettingItem
    /**
     * Filled and returned by buildQuickSettings. Callers copy its items with addAll, so removing
     * entries from their own lists leaves this list at twelve.
     */
    var quickSettingItems = ArrayList<QuickSettingItem>()
    var selectedSettings = ArrayList<QuickSettingItem>()
    lateinit var quickAdapter: RecyclerView.Adapter<*>
    lateinit var widgetAdapter: RecyclerView.Adapter<*>
    lateinit var quickLayoutManager: RecyclerView.LayoutManager
    lateinit var widgetLayoutManager: RecyclerView.LayoutManager
    lateinit var sidebarPanel: SidebarPanel
    var panelView: View? = null
    lateinit var widgetStore: DatabaseHelper
    /**
     * Holds the tiles read from the database on the latest refresh. Each refresh gives it a new
     * list instead of clearing the old one.
     */
    var widgetItems = ArrayList<QuickSettingItem>()
    /**
     * Holds the stored tiles whose names matched a built-in setting during onResume. After a
     * resume, the lower grid shows exactly this list.
     */
    var matchedWidgets = ArrayList<QuickSettingItem>()
    var availableSettings = ArrayList<QuickSettingItem>()
    /**
     * Only a starting value; setupRecycler overwrites it from the "column" preference, defaulting
     * to 2, each time it runs.
     */
    var column = 2
    /**
     * Rebuilds the lower grid from a full reread of the stored tiles, not from the ids passed in.
     * The upper grid is left unchanged.
     */
    override fun onWidgetsLoaded(ids: List<String>) {
        widgetStore = DatabaseHelper(context)
        widgetStore.openDatabase()
        widgetItems = ArrayList()
        widgetItems.addAll(widgetStore.quickSettings)
        widgetStore.close()
        Log.e("POPYE", "Widgets" + widgetItems.size)
        setupRecycler(widgetItems)
    }

    /**
     * Clears the shared field, refills it with twelve settings in a fixed order and returns that
     * same list object. A second call therefore wipes anything a caller added to it.
     */
    fun buildQuickSettings(): ArrayList<QuickSettingItem> {
        quickSettingItems.clear()
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_wifi, "Wifi"))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_bluetooth, "Bluetooth"))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_volume_up, "Volume Up"))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_volume_down, "Volume Down"))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_powerbutton, "Power"))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_recent, "Recent"))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_notification, "Notification"))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_lock_screen, "Lock Screen"))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_home_screen, "Home Screen"))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_rotate,"Rotate" ))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_brightness,"Brightness"))
        quickSettingItems.add(QuickSettingItem(R.drawable.ic_flash,"Flash"))
        return quickSettingItems
    }

    /**
     * Leaves widgetStore open; onCreate closes it after reading the stored tiles.
     */
    fun initState() {
        currentItem = QuickSettingItem()

        quickSettingItems = ArrayList()
        selectedSettings = ArrayList()
        sidebarPanel = SidebarPanel()
        // The panel view may be null; it is handed to every QuickSettingsAdapter that
        // setupRecycler creates.
        panelView = SidebarPanel.getPanelView()
        widgetItems = ArrayList()
        widgetStore = DatabaseHelper(context)
        widgetStore.openDatabase()
    }

    /**
     * Rereads the column preference on every call, so a changed value takes effect at the next
     * rebuild. A new adapter over the given list is installed each time.
     */
    fun setupRecycler(settingItems: ArrayList<QuickSettingItem>) {
        column = SettingsStore.getInt(this, "column", 2)
        widgetLayoutManager = GridLayoutManager(this, column)
        findViewById<RecyclerView>(ResourceIds.quicksettings_recycler2).layoutManager =
            widgetLayoutManager
        widgetAdapter = QuickSettingsAdapter(
            this,
            settingItems,
            this,
            this,
            panelView,
            false
        )
        findViewById<RecyclerView>(ResourceIds.quicksettings_recycler2).adapter = widgetAdapter

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quicksettings)
        context = this
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        initState()
        // A language value of 0, which is also the default when nothing is saved, keeps the
        // English title; any other value uses the string resource.
        if (SettingsStore.getInt(context, "language", 0) == 0) {
            findViewById<TextView>(ResourceIds.txt_quicksettings).setText("Quick Settings")
        }
        else{
            findViewById<TextView>(ResourceIds.txt_quicksettings).setText(context.getString(R.string.quicksetthindi))
        }
        // On first creation the upper grid lists all twelve settings. Filtering against the stored
        // tiles first happens in onResume, which runs right after.
        selectedSettings.addAll(buildQuickSettings())
        if (widgetStore.quickSettings != null) {
            widgetItems.addAll(widgetStore.quickSettings)
        }
        widgetStore.close()
        // The upper grid always uses two columns, unlike the lower grid, whose count comes from
        // the preference.
        quickLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(ResourceIds.quicksettings_recycler).layoutManager = quickLayoutManager
        quickAdapter = SettingsAdapter(this, selectedSettings, this)
        findViewById<RecyclerView>(ResourceIds.quicksettings_recycler).adapter = quickAdapter
        setupRecycler(widgetItems)
    }

    /**
     * Also runs right after onCreate on first launch, so the grids set up there are replaced
     * before the user sees them.
     */
    override fun onResume() {
        super.onResume()

        // Clearing empties the list object that the onCreate adapter was given, before the field
        // moves to a new list.
        selectedSettings.clear()
        selectedSettings = ArrayList()
        widgetItems = ArrayList()
        matchedWidgets = ArrayList()
        availableSettings = ArrayList()
        availableSettings.addAll(buildQuickSettings())
        Log.e("TAG", "WIDGET: " + availableSettings.size)
        widgetStore = DatabaseHelper(context)
        widgetStore.openDatabase()
        widgetItems.addAll(widgetStore.quickSettings)
        widgetStore.close()
        Log.e("widgetList", "WIDGET: list" + widgetItems.size)
        // Stored widgets that match a quick setting are kept, and that setting is taken off the available list
        for (i in widgetItems.indices) {
            // Example: stored tiles "wifi" and "Flash" both match ignoring case, leaving ten
            // available settings and two matched tiles. A second stored "Wifi" finds no match
            // because that setting was already removed, so it is left out.
            for (j in availableSettings.indices) {
                if (widgetItems[i].name.equals(availableSettings[j].name, true)) {
                    matchedWidgets.add(widgetItems[i])
                    availableSettings.removeAt(j)

                    // Needed after removeAt: the index range was fixed when the inner loop began,
                    // so continuing would skip the shifted element and run past the end of the
                    // shortened list.
                    break
                }
            }
        }

        quickLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(ResourceIds.quicksettings_recycler).layoutManager = quickLayoutManager
        quickAdapter = SettingsAdapter(this, availableSettings, this)
        findViewById<RecyclerView>(ResourceIds.quicksettings_recycler).adapter = quickAdapter

        Log.e("mylist", "onResume: WIDGET" + availableSettings.size)
        Log.e("FINALLIST", "onResume: WIDGET" + matchedWidgets.size)
        Log.e("WIDGETLIST", "onResume: WIDGET" + widgetItems.size)
        // Here the widget grid shows only the matched widgets. onTilesChanged shows every stored
        // widget.
        setupRecycler(matchedWidgets)
    }

    override fun onEdgeClose() {}
    /**
     * Rebuilds both grids from a fresh database read; the changed item itself is not consulted.
     */
    override fun onTilesChanged(item: QuickSettingItem) {
        widgetStore = DatabaseHelper(context)
        widgetStore.openDatabase()
        widgetItems = ArrayList()
        widgetItems.addAll(widgetStore.quickSettings)
        widgetStore.close()
        availableSettings = ArrayList()
        availableSettings.addAll(buildQuickSettings())
        Log.e("TAG", "hhh: " + availableSettings.size)
        Log.e("TAG", "hhh: " + widgetItems.size)
        // With no stored tiles nothing is removed, and all twelve settings stay in the upper grid.
        if (widgetItems.size > 0) {
            // Drop quick settings that are already stored as widgets
            for (i in widgetItems.indices) {
                for (j in availableSettings.indices) {
                    if (widgetItems[i].name.equals(availableSettings[j].name, true)) {
                        // Follows the same single-removal rule as onResume, so each stored name
                        // removes at most one setting.
                        availableSettings.removeAt(j)
                        Log.e("TAG===>", "WIDGET: ")
                        break
                    }
                }
            }


        }
        quickLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(ResourceIds.quicksettings_recycler).layoutManager = quickLayoutManager
        quickAdapter = SettingsAdapter(this, availableSettings, this)
        findViewById<RecyclerView>(ResourceIds.quicksettings_recycler).adapter = quickAdapter
        Log.e("APPSLIST", "WIDGET: 1" + availableSettings.size)
        // The lower grid gets every stored tile, including tiles whose names match no built-in
        // setting.
        setupRecycler(widgetItems)
    }



}
