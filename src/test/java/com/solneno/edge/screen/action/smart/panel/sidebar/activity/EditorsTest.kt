/*
 * Drives the apps, contacts and quick-settings editor screens in Robolectric. Each screen has a
 * source grid (recycler) and a saved grid (recycler2). The helpers idle the looper before touching
 * rows, because findViewHolderForAdapterPosition returns null for rows that are not laid out. Taps
 * go to a row's add, body or remove view. The test then checks the rows the activities saved
 * through a separate DatabaseHelper, and the adapter counts of both grids. Apps come from the
 * shadow package manager and contacts from FakeContacts.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import app.res.ResourceIds
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import contacts.FakeContacts
import contacts.IconLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SettingsStore

@RunWith(RobolectricTestRunner::class)
class EditorsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A separate helper on the same application context, so it reads the rows the activities
     * wrote.
     */
    private val db = DatabaseHelper(app)

    private fun grid(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)

    /** Taps a view of the row at [position], after the grid has laid its rows out. */
    private fun tap(a: Activity, gridId: Int, position: Int, viewId: Int) {
        idle()
        // The !! fails if the row is not laid out, so positions must be within the rows the grid
        // has bound.
        grid(a, gridId).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(viewId).performClick()
        idle()
    }

    /** The row position that shows package [pkg]. */
    private fun rowOf(a: Activity, gridId: Int, pkg: String): Int {
        idle()
        val g = grid(a, gridId)
        // first() throws NoSuchElementException if no row shows the package.
        return (0 until g.adapter!!.itemCount).first {
            g.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.Apk_Package_Name).text == pkg
        }
    }

    private fun count(a: Activity, id: Int) = grid(a, id).adapter!!.itemCount

    /**
     * Registers the package together with an activity that has a MAIN/LAUNCHER filter, the entry
     * that launcher-app queries match on.
     */
    private fun install(pkg: String) {
        val pm = shadowOf(app.packageManager)
        val info = ApplicationInfo().apply { packageName = pkg }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun appsEditorSavesRemovesAndDropsUninstalledApps() {
        listOf("com.example.a", "com.example.b", "com.example.c").forEach { install(it) }
        // The saved grid below must use this column setting as its span count (3).
        SettingsStore.putInt(app, "column", 3)
        // The count is taken from IconLoader rather than assumed, because the shadow package
        // manager may list other packages; later counts are relative to it.
        val installed = IconLoader(app).packageNames.size
        val a = Robolectric.buildActivity(AppsActivity::class.java).setup().get()
        assertEquals(installed, count(a, R.id.recycler))

        // One app is saved through its add button and one by tapping its row's image. Both are
        // saved in tap order, each leaves the source grid, so it shrinks by 2, and the saved grid
        // holds 2.
        tap(a, R.id.recycler, rowOf(a, R.id.recycler, "com.example.a"), R.id.imageview_add)
        tap(a, R.id.recycler, rowOf(a, R.id.recycler, "com.example.b"), R.id.imageview)
        assertEquals(listOf("com.example.a", "com.example.b"), db.apps.map { it.packageName })
        assertEquals(installed - 2, count(a, R.id.recycler))
        assertEquals(2, count(a, R.id.recycler2))
        assertEquals(3, (grid(a, R.id.recycler2).layoutManager as GridLayoutManager).spanCount)

        // Removing an app deletes its row and returns it to the source grid: installed - 1.
        tap(a, R.id.recycler2, rowOf(a, R.id.recycler2, "com.example.a"), R.id.imageview_remove)
        assertEquals(listOf("com.example.b"), db.apps.map { it.packageName })
        assertEquals(1, count(a, R.id.recycler2))
        assertEquals(installed - 1, count(a, R.id.recycler))

        // The saved app is uninstalled: the next resume drops it.
        shadowOf(app.packageManager).removeActivity(ComponentName("com.example.b", "com.example.b.Main"))
        shadowOf(app.packageManager).removePackage("com.example.b")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.b")))
        idle()
        Robolectric.buildActivity(AppsActivity::class.java).setup()
        assertEquals(0, db.apps.size)

        // Reinstalled and saved again, it stays; an update of it is no removal.
        install("com.example.b")
        val again = Robolectric.buildActivity(AppsActivity::class.java).setup()
        tap(again.get(), R.id.recycler, rowOf(again.get(), R.id.recycler, "com.example.b"), R.id.imageview_add)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.b"))
            .putExtra(Intent.EXTRA_REPLACING, true))
        idle()
        again.pause().resume()
        assertEquals(listOf("com.example.b"), db.apps.map { it.packageName })
        assertEquals(1, count(again.get(), R.id.recycler2))
    }

    /**
     * Reads each row's contact name; every row must be laid out for the !! to hold.
     */
    private fun names(a: Activity, id: Int): List<String> {
        idle()
        val g = grid(a, id)
        return (0 until g.adapter!!.itemCount).map {
            g.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.contact_name).text.toString()
        }
    }

    @Test
    fun contactsEditorSavesAndRemovesContacts() {
        // Contacts are given with Bob first and phone rows are linked by contact_id; the screen
        // must list Anna before Bob and pair each name with its own number.
        FakeContacts.install(
            listOf(mapOf("_id" to "2", "display_name" to "Bob"), mapOf("_id" to "1", "display_name" to "Anna")),
            listOf(mapOf("data1" to "555-2", "contact_id" to "2"), mapOf("data1" to "555-1", "contact_id" to "1")))
        val a = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        assertEquals(listOf("Anna", "Bob"), names(a, R.id.recycler))
        assertEquals(View.GONE, a.findViewById<View>(ResourceIds.txt_nocontacts).visibility)

        // Tapping position 0 twice saves both contacts: after Anna is saved the list shifts, so
        // Bob moves to position 0.
        tap(a, R.id.recycler, 0, R.id.imageview_add)
        tap(a, R.id.recycler, 0, R.id.contacts_imageview)
        assertEquals(listOf("Anna" to "555-1", "Bob" to "555-2"), db.contacts.map { it.name to it.number })
        assertEquals(0, count(a, R.id.recycler))
        assertEquals(listOf("Anna", "Bob"), names(a, R.id.recycler2))

        // Removing the saved row at 0 (Anna) moves her back to the source grid.
        tap(a, R.id.recycler2, 0, R.id.imageview_remove)
        assertEquals(listOf("Bob"), db.contacts.map { it.name })
        assertEquals(listOf("Anna"), names(a, R.id.recycler))
        assertEquals(listOf("Bob"), names(a, R.id.recycler2))
    }

    @Test
    fun contactsEditorSaysWhenThePhoneHasNone() {
        // With no contacts at all, the no-contacts text must become visible and the source grid
        // stays empty.
        FakeContacts.install(emptyList(), emptyList())
        val a = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, a.findViewById<View>(ResourceIds.txt_nocontacts).visibility)
        assertEquals(0, count(a, R.id.recycler))
    }

    @Test
    fun quickSettingsEditorAddsAndRemovesTiles() {
        // Starts with 12 tiles to choose from and none saved.
        val a = Robolectric.buildActivity(QuickSettingsActivity::class.java).setup().get()
        assertEquals(12, count(a, ResourceIds.quicksettings_recycler))
        assertEquals(0, count(a, ResourceIds.quicksettings_recycler2))

        // After saving position 0 (Wifi) the list shifts up by one, so position 2 is the tile that
        // was at 3, here Volume Down; the counts go 12 to 10 and 0 to 2.
        tap(a, ResourceIds.quicksettings_recycler, 0, R.id.imageview_add)
        tap(a, ResourceIds.quicksettings_recycler, 2, R.id.imageview)
        assertEquals(listOf("Wifi", "Volume Down"), db.quickSettings.map { it.name })
        assertEquals(10, count(a, ResourceIds.quicksettings_recycler))
        assertEquals(2, count(a, ResourceIds.quicksettings_recycler2))

        // Removing Wifi returns it to the source grid (11) and deletes its stored row.
        tap(a, ResourceIds.quicksettings_recycler2, 0, R.id.imageview_remove)
        assertEquals(listOf("Volume Down"), db.quickSettings.map { it.name })
        assertEquals(11, count(a, ResourceIds.quicksettings_recycler))
        assertEquals(1, count(a, ResourceIds.quicksettings_recycler2))
        assertTrue(db.quickSettings.none { it.name == "Wifi" })
    }
}
