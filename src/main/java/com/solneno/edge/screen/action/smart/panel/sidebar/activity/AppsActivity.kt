/*
 * Lets the user choose which apps appear in the sidebar, using two grids. The upper grid lists
 * packages from IconLoader that have no saved entry (InsertAppAdapter). The lower grid lists saved
 * apps from DatabaseHelper whose package is still in that list (RemoveAppAdapter). Each resume
 * reloads the package list, matches it against the database and rebuilds both grids. The adapters
 * report insertions and removals through the two listener callbacks, which read the database
 * again. A package-removed broadcast stores the package name in packageRemoved, and the next load
 * deletes that app from the database.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import app.panel.InsertAppAdapter
import app.panel.RemoveAppAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import contacts.IconLoader
import model.AppInfo
import prefs.SettingsStore
import sidebar.ui.SidebarPanel
import java.util.Objects

class AppsActivity : AppCompatActivity(),
    InsertAppAdapter.OnPackagesInsertedListener,
    RemoveAppAdapter.OnAppRemovedListener {
    //declare variables
    lateinit var appContext: Context
    private lateinit var adapter: RecyclerView.Adapter<*>
    private lateinit var secondAdapter: RecyclerView.Adapter<*>
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var secondLayoutManager: RecyclerView.LayoutManager
    private lateinit var appsLoader: DatabaseHelper
    private lateinit var sidebarPanel: SidebarPanel
    private var panelView: View? = null
    private var packageRemovedReceiver: BroadcastReceiver? = null
    private lateinit var iconLoader: IconLoader
    private lateinit var appsRecyclerView: RecyclerView
    private lateinit var secondRecyclerView: RecyclerView
    private var columnCount: Int = 2
    /**
     * These are the packages with no matching saved app; it is the upper grid's list and shrinks
     * as matches are taken out.
     */
    private var filteredPackages = ArrayList<String>()
    private var appItems = ArrayList<AppInfo>()
    private var savedInstalledApps = ArrayList<AppInfo>()
    /**
     * Read again on each resume. The callbacks also use it, and they do not read IconLoader again.
     */
    private var allPackages = ArrayList<String>()
    private var packageBuffer = ArrayList<String>()
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //hide the status bar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // This must come before setContentView, which is called below; requesting a window feature
        // after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //keep the screen active and do not turned to black
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //set the content layout to the screen
        setContentView(R.layout.activity_apps)
        //initialise the variables and views
        appContext = this@AppsActivity
        appsRecyclerView = findViewById<RecyclerView>(R.id.recycler)
        secondRecyclerView = findViewById<RecyclerView>(R.id.recycler2)
        //Firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        //check if a package is removed and received the package name after removed
        packageRemovedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // An update sends this broadcast flagged as replacing; the app stays installed.
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
                val uri = Objects.requireNonNull(intent.data)!!
                // For the data package:com.example.app, the scheme-specific part is
                // com.example.app. Only the latest name is kept, so if two apps are removed before
                // the next load, only the second is deleted from the database.
                packageRemoved = uri.encodedSchemeSpecificPart
                Log.e("Check", "onReceive: $packageRemoved")
            }
        }

        // Setting Language
        if (SettingsStore.getIntOrDefault( appContext, "language", 0) == 0) {
            // A stored language of 0 selects the English title; any other value uses the Hindi
            // string resource.
            findViewById<TextView>(R.id.txt_apps).text = "Application"
        } else {
            findViewById<TextView>(R.id.txt_apps).text = getString(R.string.applicationhindi)
        }


        //register the broadcast for the package removed
        val intentFilterPackageRemove = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }
        // It is registered only while the activity exists, from here until onDestroy, so removals
        // that happen while the activity is destroyed are not recorded.
        registerReceiver(packageRemovedReceiver, intentFilterPackageRemove)
        //initialise the helpers
        iconLoader = IconLoader(appContext)
        sidebarPanel = SidebarPanel()
        panelView = SidebarPanel.getPanelView()
    }

    override fun onDestroy() {
        try {
            // The empty catch swallows the error unregisterReceiver throws for a receiver that was
            // never registered, for example when onCreate failed before registering it.
            packageRemovedReceiver?.let { unregisterReceiver(it) }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // It is reset here because loadInstalledApps appends to it; without the reset, each resume
        // would add every package again.
        allPackages = ArrayList()
        // onResume runs on the main thread, so the load runs at once instead of being posted.
        runOnUiThread { loadInstalledApps() }
    }

    //Load the Installed apps in the User Device
    private fun loadInstalledApps() {
        allPackages.addAll(iconLoader.packageNames)
        appItems = ArrayList()
        savedInstalledApps = ArrayList()
        filteredPackages = ArrayList()
        filteredPackages.addAll(allPackages)
        Log.e("Uninstalled App", "onResume: $packageRemoved")
        appsLoader = DatabaseHelper(appContext)
        appsLoader.openDatabase()
        // The list is read before the pending deletion, so a removed app can still be in it. The
        // match loop then leaves it out as long as its package is no longer in allPackages.
        appItems.addAll( appsLoader.apps)

        //remove the uninstalled package from the database, once
        appsLoader.deleteApp(packageRemoved)
        // Cleared so that the same name is deleted only once.
        packageRemoved = ""
        appsLoader.close()

        //match the saved apps against the installed packages
        Log.e("LIST", "onResume: list" + appItems.size)
        // Each saved app takes the first case-insensitive match out of filteredPackages. The break
        // is needed because removeAt shifts later items down while the index range was fixed when
        // the loop began. Example: packages [a, b, c] and saved [b, x] give a lower grid of [b]
        // and an upper grid of [a, c]. x stays in the database but is hidden, and a second saved b
        // finds no match.
        for (i in appItems.indices) {
            for (j in filteredPackages.indices) {
                if (appItems[i].packageName.equals( filteredPackages[j], true)) {
                    savedInstalledApps.add(appItems[i])
                    filteredPackages.removeAt(j)
                    Log.e("TAG", "addinglist: ")
                    break
                }
            }
        }
        Log.e("Uninstalled App", "onResume: " + filteredPackages.size)
        // Both grids get new layout managers and adapters on every load instead of being updated
        // in place.
        layoutManager = GridLayoutManager( this, 2)
        appsRecyclerView.layoutManager  = layoutManager
        adapter = InsertAppAdapter( this, filteredPackages, this)
        appsRecyclerView.adapter = adapter
        Log.e("APPSLIST", "onResume: 1" + filteredPackages.size)
        Log.e("FINALLIST", "onResume: finallist" + savedInstalledApps.size)
        Log.e("LIST", "onResume: list" + appItems.size)
        setupSecondRecycler( savedInstalledApps)
    }

    //construct the recyclerview for the saved apps
    fun setupSecondRecycler(list: ArrayList<AppInfo>) {
        // The column count comes from the "column" setting and is 2 when that setting is not
        // stored.
        columnCount = SettingsStore.getIntOrDefault(
            this, "column", 2
        )
        secondLayoutManager = GridLayoutManager( this, columnCount)
        secondRecyclerView.layoutManager = secondLayoutManager
        secondAdapter = RemoveAppAdapter( this, list, this, panelView, false)
        secondRecyclerView.adapter = secondAdapter
    }

    //after Package Insertation change the item in recyclerviews
    override fun onPackagesInserted(packages: List<String>) {
        // Only the lower grid is rebuilt here; the upper grid and filteredPackages stay as they
        // are. Any exception is silently ignored.
        try {
            Log.e("TA0G", "onViewAdd: " + packages.size)
            appsLoader = DatabaseHelper( appContext)
            appsLoader.openDatabase()
            appItems = ArrayList()
            appItems.addAll( appsLoader.apps)
            appsLoader.close()
            // Only saved apps that are still installed, as on resume.
            appItems.retainAll { saved -> allPackages.any { saved.packageName.equals(it, true) } }
            setupSecondRecycler( appItems)
        } catch (err: Exception) {
        }
    }

    //after Package Removal change the item in recyclerviews
    override fun onAppRemoved(app: AppInfo) {
        // Repeats the matching from loadInstalledApps against the allPackages read at the last
        // resume. It does not read IconLoader again or apply a pending packageRemoved deletion.
        // Both grids are rebuilt, and failures are silently ignored.
        try {
            appsLoader = DatabaseHelper( appContext)
            appsLoader.openDatabase()
            appItems = ArrayList()
            appItems.addAll(appsLoader.apps)
            appsLoader.close()
            savedInstalledApps = ArrayList()
            filteredPackages = ArrayList()
            filteredPackages.addAll(allPackages)

            Log.e("TAG", "onResume: " + filteredPackages.size)
            for (i in appItems.indices) {
                for (j in filteredPackages.indices) {
                    if (appItems[i].packageName.equals(filteredPackages[j], true)) {
                        savedInstalledApps.add(appItems[i])
                        filteredPackages.removeAt(j)
                        Log.e("TAG", "OnViewRemove: $j")
                        break
                    }
                }
            }
            layoutManager = GridLayoutManager( this, 2)
            appsRecyclerView.layoutManager = layoutManager
            adapter =
                InsertAppAdapter( this, filteredPackages, this)
            appsRecyclerView.adapter = adapter
            Log.e("APPSLIST", "onResume: 1" + filteredPackages.size)
            setupSecondRecycler(savedInstalledApps)
        } catch (err: Exception) {
        }

    }

    companion object {
        /**
         * It lives in the companion, so it outlives a single activity instance in the same
         * process. loadInstalledApps clears it after the deletion.
         */
        var packageRemoved = ""
    }
}
