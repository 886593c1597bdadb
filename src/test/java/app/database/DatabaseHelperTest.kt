package app.database

import org.robolectric.RuntimeEnvironment
import model.AppInfo
import model.Contact
import model.QuickSettingItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseHelperTest {
    private val db = DatabaseHelper(RuntimeEnvironment.getApplication())

    @Test
    fun storesReadsAndDeletesAppsContactsAndTiles() {
        db.openDatabase()
        val app = AppInfo()
        for (name in listOf("com.a", "com.b", "com.a")) {
            app.packageName = name
            db.insertApp("apps", app)
        }
        assertEquals(listOf("com.a", "com.b", "com.a"), db.apps.map { it.packageName })
        db.deleteApp("com.a")
        assertEquals(listOf("com.b"), db.apps.map { it.packageName })

        val contact = Contact()
        contact.name = "Anna"
        contact.setPhoneNumber("5551234")
        db.insertContact("contacts", contact)
        assertEquals("Anna" to "5551234", db.contacts.single().let { it.name to it.number })
        db.clearContacts()
        assertEquals(0, db.contacts.size)

        db.insertQuickSetting("quicksettings", QuickSettingItem(7, "Wifi"))
        db.insertQuickSetting("quicksettings", QuickSettingItem(8, "Flash"))
        db.deleteQuickSetting("Wifi")
        assertEquals(listOf("Flash"), db.quickSettings.map { it.name })
    }
}
