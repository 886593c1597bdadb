/*
 * Tests the side panel as a user meets it after swiping a handle: which panes show and their tint,
 * full-screen extras, paging and closing, and each pane's content and taps. open writes the pane
 * flags and side, starts the service through the shared helpers and returns the opened panel. stop
 * ends the service after each test. Apps and contacts come from the app's database, checked
 * against the shadow package manager and a content provider. Launched intents are read back with
 * nextActivity.
 */
package sidebar.ui

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.AdminReceiver
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.AppsActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.ContactsActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.MainActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.QuickSettingsActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.service.*
import model.AppInfo
import model.Contact
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class SidebarPanelTest {
    /**
     * Set by open so stop() can end the service, and null when open was never called.
     */
    private var controller: ServiceController<NavigationService>? = null

    @After
    fun stop() {
        controller?.end()
    }

    /** Starts the service and swipes a handle; returns the panel. */
    private fun open(right: Boolean = true, vararg panes: String): View {
        // Each named pane is turned on with the string "true". The right side needs no setting,
        // and the left is chosen with edge_position false.
        settings(*panes.map { it to "true" }.toTypedArray())
        if (!right) settings("edge_position" to false)
        controller = startService()
        return openPanel(right)
    }

    private fun View.vis(id: Int) = findViewById<View>(id).visibility
    /**
     * A page dot counts as current when its background is ic_big_dot.
     */
    private fun View.big(dot: Int) = isDrawable(findViewById<View>(dot).background, R.drawable.ic_big_dot)

    /** The phone's contacts: Anna 555-1 and Ben 555-2. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val rows = listOf(listOf("1", "Anna", "555-1"), listOf("2", "Ben", "555-2"))
            return MatrixCursor(projection).apply {
                // Columns map by name: data1 is the number, contact_id and _id the id,
                // display_name the name, and any other column null. So one provider answers both
                // the phone and the people queries.
                rows.forEach { r -> addRow(projection!!.map { c -> when (c) {
                    "data1" -> r[2]; "contact_id", "_id" -> r[0]; "display_name" -> r[1]; else -> null } }) }
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun saveContacts() {
        val db = DatabaseHelper(app)
        for ((pid, name, number) in listOf(Triple("1", "Anna", "555-1"), Triple("2", "Ben", "555-2")))
            // Both contacts go into the database's contacts table, which the contacts tests read
            // back.
            db.insertContact("contacts", Contact().apply { this.pid = pid; this.name = name; this.number = number })
    }

    @Test
    fun showsTheTurnedOnPanesInColumnsTintedFromTheSettings() {
        // The test expects layout1's tint to keep last_color's RGB and take alpha 0x80 from
        // opacity "80", so 0xFF2196F3 becomes 0x802196F3.
        settings("column" to 3, "last_color" to 0xFF2196F3.toInt(), "opacity" to "80")
        val panel = open(true, "apps", "calculator")
        // Only the first turned-on pane shows at first, and the others stay GONE until paged to.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6).map { panel.vis(it) })
        // column 3 gives the apps list a three-span grid.
        assertEquals(3, (panel.findViewById<RecyclerView>(R.id.recycler2).layoutManager as GridLayoutManager).spanCount)
        assertEquals(0x802196F3.toInt(), panel.findViewById<View>(R.id.layout1).backgroundTintList!!.defaultColor)
        // Labels, edit rows, dots and the home button stay hidden outside full screen.
        for (id in listOf(R.id.txt_1st, R.id.edit_Layout1, R.id.dots_layout, R.id.ivhome)) assertEquals(View.GONE, panel.vis(id))
    }

    @Test
    fun fullScreenShowsLabelsEditRowsDotsHomeAndTheBackgroundPhoto() {
        // A 4 by 4 PNG, Base64 encoded, is stored as the background photo. The panel is expected
        // to show it as a BitmapDrawable.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        settings("fullscreen" to true, "background_image" to Base64.encodeToString(png.toByteArray(), Base64.DEFAULT))
        val panel = open(false, "apps")
        for (id in listOf(R.id.txt_1st, R.id.edit_Layout1, R.id.edit_Layout3, R.id.txt_edit_two, R.id.dots_layout, R.id.ivhome))
            assertEquals(View.VISIBLE, panel.vis(id))
        assertTrue(panel.findViewById<View>(R.id.bgimage).background is BitmapDrawable)
    }

    @Test
    fun onTheLeftPanelASwipeAwayMovesToTheNextPaneAndASwipeTowardTheEdgeCloses() {
        // With apps and calendar on, a swipe away from the left edge moves from layout1 to layout4
        // and makes dot4 current. A second swipe wraps back to layout1, as only two panes are on.
        // A swipe toward the edge leaves the panel INVISIBLE.
        val panel = open(false, "apps", "calendar")
        val main = panel.findViewById<View>(R.id.main_Constraint_Layout)
        assertTrue(panel.big(R.id.dot1))
        fling(main, 20f, 250f)
        assertEquals(View.GONE, panel.vis(R.id.layout1))
        assertEquals(View.VISIBLE, panel.vis(R.id.layout4))
        assertTrue(panel.big(R.id.dot4) && !panel.big(R.id.dot1))
        fling(main, 20f, 250f)
        assertEquals(View.VISIBLE, panel.vis(R.id.layout1))
        fling(main, 250f, 20f)
        assertEquals(View.INVISIBLE, panel.visibility)
    }

    @Test
    fun onTheRightPanelASwipeLeftMovesOnAndATouchOutsideCloses() {
        val panel = open(true, "contacts", "music_player")
        val main = panel.findViewById<View>(R.id.main_Constraint_Layout)
        // On the right panel a leftward swipe moves on, here to layout5 with dot5 current.
        fling(main, 250f, 20f)
        assertEquals(View.VISIBLE, panel.vis(R.id.layout5))
        assertTrue(panel.big(R.id.dot5))
        // A down touch at 5,5 on the transparent area outside the column closes the panel.
        panel.findViewById<View>(R.id.transparent_background).dispatchTouchEvent(
            android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals(View.INVISIBLE, panel.visibility)
        // Opened again, the new panel takes the old one's window.
        idle(2100)
        val again = openPanel(true)
        assertEquals(setOf(NavigationService.rightPanel, NavigationService.leftPanel, again), windows(controller!!.get()).toSet())
        assertEquals(3, windows(controller!!.get()).size)
    }

    @Test
    fun appsPaneShowsTheInstalledSavedAppsAndATapLaunchesOne() {
        installApp("com.example.notes", "Notes")
        installApp("com.example.maps", "Maps")
        val db = DatabaseHelper(app)
        // com.example.gone is saved but not installed, so only Notes and Maps show, in saved
        // order. Tapping the second row launches Maps' main activity.
        for (pkg in listOf("com.example.notes", "com.example.gone", "com.example.maps"))
            db.insertApp("apps", AppInfo().apply { packageName = pkg })
        val panel = open(true, "apps")
        val shown = rows(panel.findViewById(R.id.recycler2))
        assertEquals(listOf("Notes", "Maps"), shown.map { it.findViewById<TextView>(R.id.Apk_Name).text.toString() })
        shown[1].findViewById<View>(R.id.imageview).performClick()
        assertEquals(ComponentName("com.example.maps", "com.example.maps.Main"), nextActivity()!!.component)
    }

    @Test
    fun contactsPaneShowsTheSavedContactsAndATapCallsTheNumber() {
        // With the phone provider and permissions in place, both saved contacts are listed.
        // Tapping Ben's row places ACTION_CALL to tel:555-2.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE)
        saveContacts()
        val panel = open(true, "contacts")
        assertEquals(View.GONE, panel.vis(R.id.iv_contacts_icon))
        val shown = rows(panel.findViewById(R.id.srecycler2))
        assertEquals(2, shown.size)
        shown[1].findViewById<View>(R.id.contacts_imageview).performClick()
        val call = nextActivity()!!
        assertEquals(Intent.ACTION_CALL to Uri.parse("tel:555-2"), call.action to call.data)
    }

    @Test
    fun withNoContactsOnThePhoneTheEmptyStateIconOpensTheEditor() {
        // No provider is set up here, so the phone reports no contacts. The test expects the saved
        // contacts to be gone from the database once the panel opens. The empty-state icon and
        // text show, and the icon opens ContactsActivity.
        saveContacts()
        val panel = open(true, "contacts")
        assertEquals(0, DatabaseHelper(app).contacts.size)
        assertEquals(View.VISIBLE, panel.vis(R.id.iv_contacts_icon))
        assertEquals(View.VISIBLE, panel.vis(R.id.txt_contacts))
        panel.findViewById<View>(R.id.iv_contacts_icon).performClick()
        assertEquals(ContactsActivity::class.java.name, nextActivity()!!.component!!.className)
    }

    @Test
    fun calendarOpensAtNowAndMusicWithoutAPlayerToasts() {
        val panel = open(true, "calendar", "music_player")
        val before = System.currentTimeMillis()
        panel.findViewById<View>(R.id.btncalendar).performClick()
        val calendar = nextActivity()!!
        assertEquals("content://com.android.calendar/time", calendar.data!!.toString().substringBeforeLast('/'))
        assertTrue(calendar.data!!.lastPathSegment!!.toLong() >= before)
        // From here, starts that resolve to no activity throw, so with no music player the button
        // shows the toast. Registering an activity for the music-player intent makes the next tap
        // launch it.
        shadowOf(app).checkActivities(true)
        panel.findViewById<View>(R.id.btnmusic).performClick()
        assertEquals("Your device doesnt have music player", ShadowToast.getTextOfLatestToast())
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.example.player", "Player"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("com.example.player", "Player"),
            android.content.IntentFilter(MediaStore.INTENT_ACTION_MUSIC_PLAYER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        panel.findViewById<View>(R.id.btnmusic).performClick()
        assertEquals(MediaStore.INTENT_ACTION_MUSIC_PLAYER, nextActivity()!!.action)
    }

    @Test
    fun calculatorPaneComputes() {
        val panel = open(true, "calculator")
        fun press(vararg ids: Int) = ids.forEach { panel.findViewById<View>(it).performClick() }
        val shown = panel.findViewById<TextView>(R.id.tv_setValue2)
        // 12 + 3 = 15. After all clear, 7.59 with its last digit deleted is 7.5, and times 2 is
        // 15. The next line continues from that result: 15 / 4 = 3.75, minus 6 gives -2.25.
        press(R.id.btn_one, R.id.btn_two, R.id.btn_plus, R.id.btn_three, R.id.btn_equals)
        assertEquals(15.0, shown.text.toString().toDouble(), 0.0)
        press(R.id.btn_all_clear, R.id.btn_seven, R.id.btn_point, R.id.btn_five, R.id.btn_nine, R.id.iv_delete,
            R.id.btn_multiply, R.id.btn_two, R.id.btn_equals)
        assertEquals(15.0, shown.text.toString().toDouble(), 0.0)
        press(R.id.btn_devide, R.id.btn_four, R.id.btn_minus, R.id.btn_six, R.id.btn_equals)
        assertEquals(-2.25, shown.text.toString().toDouble(), 0.0)
    }

    @Test
    fun doubleTapLocksWithDeviceAdminOrAsksForItAndOnlyWhenTurnedOn() {
        // A double tap does nothing until doubletap is on. Without an active admin it then asks
        // for device admin, and once AdminReceiver is active it locks the device.
        val panel = open(true, "apps")
        val main = panel.findViewById<View>(R.id.main_Constraint_Layout)
        doubleTap(main)
        assertNull(nextActivity())
        settings("doubletap" to true)
        doubleTap(main)
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, nextActivity()!!.action)
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(ComponentName(app, AdminReceiver::class.java))
        doubleTap(main)
        assertTrue(app.getSystemService(KeyguardManager::class.java).isKeyguardLocked)
    }

    @Test
    fun fullScreenShortcutsOpenTheMainScreenAndTheEditors() {
        settings("fullscreen" to true)
        val panel = open(true, "apps")
        // In full screen, home opens MainActivity and the three edit rows open the apps, contacts
        // and quick-settings editors.
        val targets = mapOf(R.id.ivhome to MainActivity::class.java, R.id.edit_Layout1 to AppsActivity::class.java,
            R.id.edit_Layout2 to ContactsActivity::class.java, R.id.edit_Layout3 to QuickSettingsActivity::class.java)
        for ((id, target) in targets) {
            panel.findViewById<View>(id).performClick()
            assertEquals(target.name, nextActivity()!!.component!!.className)
        }
    }
}
