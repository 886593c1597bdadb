/*
 * One Robolectric test running DatabaseHelper's insert, read and delete calls for apps, contacts
 * and quick-setting tiles on the application's database.
 */
package app.database

import org.robolectric.RuntimeEnvironment
import model.AppInfo
import model.Contact
import model.QuickSettingItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {
    private val db = DatabaseHelper(RuntimeEnvironment.getApplication())

    @Test
    fun storesReadsAndDeletesAppsContactsAndTiles() {
        db.openDatabase()
        val app = AppInfo()
        // One AppInfo is reused with a new name each time, yet three rows come back, duplicate
        // included, so each insert stores the values at that moment.
        for (name in listOf("com.a", "com.b", "com.a")) {
            app.packageName = name
            db.insertApp("apps", app)
        }
        assertEquals(listOf("com.a", "com.b", "com.a"), db.apps.map { it.packageName })
        // Deleting by package name removes both com.a rows.
        db.deleteApp("com.a")
        assertEquals(listOf("com.b"), db.apps.map { it.packageName })

        for ((id, name) in listOf("12" to "Anna", "13" to "Bob")) {
            val contact = Contact()
            contact.setId(id)
            contact.name = name
            contact.setPhoneNumber("555$id")
            db.insertContact("contacts", contact)
        }
        assertEquals(listOf("12 Anna 55512", "13 Bob 55513"), db.contacts.map { "${it.pid} ${it.name} ${it.number}" })
        // Deletes by the pid read back, Anna's 12, leaving Bob.
        db.deleteContact(db.contacts[0].pid)
        assertEquals(listOf("Bob"), db.contacts.map { it.name })
        db.clearContacts()
        assertEquals(0, db.contacts.size)

        db.insertQuickSetting("quicksettings", QuickSettingItem(7, "Wifi"))
        db.insertQuickSetting("quicksettings", QuickSettingItem(8, "Flash"))
        // Tiles are deleted by name, not by row id.
        db.deleteQuickSetting("Wifi")
        assertEquals(listOf("Flash"), db.quickSettings.map { it.name })
    }
}
