/*
 * Keeps app entries, contacts and quick-setting entries in three SQLite tables and reads, inserts
 * or deletes them. Each read property queries a whole table and maps rows by column position into
 * model objects. Deletes run through the shared db field, which is refreshed from writableDatabase
 * on every call. Inserts open their own handle and close it afterwards. openDatabase only fills
 * that field, and no method here needs it to be called first. A version bump drops every table and
 * recreates it empty.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import model.AppInfo
import model.Contact
import model.QuickSettingItem

class DatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    private lateinit var db: SQLiteDatabase
    fun openDatabase() {
        db = writableDatabase
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Only apps gets an autoincrement key; contacts and quicksettings store whatever pid the
        // caller supplies.
        db.execSQL("create table apps(pid integer primary key autoincrement,name text)")
        db.execSQL("create table contacts(pid integer ,name text, mobilenumber integer)")
        db.execSQL("create table quicksettings(pid integer ,name text)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every stored row is discarded; onCreate then rebuilds the three empty tables.
        db.execSQL("drop table apps")
        db.execSQL("drop table contacts")
        db.execSQL("drop table quicksettings")
        onCreate(db)
    }

    val apps: ArrayList<AppInfo>
        get() {
            val database = writableDatabase
            val cursor = database.rawQuery("select * from apps", null)
            val appItems = ArrayList<AppInfo>()
            // Columns are read by position, so 0 is pid and 1 is name as laid out in onCreate. An
            // empty table skips the loop and yields an empty list.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    val pid = cursor.getInt(0)
                    val name = cursor.getString(1)
                    val appInfo = AppInfo()
                    appInfo.pid = pid
                    appInfo.packageName = name
                    appItems.add(appInfo)
                } while (cursor.moveToNext())
            }
            cursor.close()
            return appItems
        }
    val contacts: List<Contact>
        get() {
            val database = writableDatabase
            val cursor = database.rawQuery("select * from contacts", null)
            val contactItems: MutableList<Contact> = ArrayList()
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    // pid is read as an int and turned into text. mobilenumber is declared integer
                    // but read with getString, so SQLite hands it back as text.
                    val pid = cursor.getInt(0).toString()
                    val name = cursor.getString(1)
                    val mobilenumber = cursor.getString(2)
                    val contact = Contact()
                    contact.pid = pid
                    contact.name = name
                    contact.number = mobilenumber
                    contactItems.add(contact)
                } while (cursor.moveToNext())
            }
            cursor.close()
            return contactItems
        }
    val quickSettings: List<QuickSettingItem>
        get() {
            val database = writableDatabase
            val cursor = database.rawQuery("select * from quicksettings", null)
            val quickSettings = ArrayList<QuickSettingItem>()
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    val pid = cursor.getInt(0)
                    val name = cursor.getString(1)
                    val quickSetting = QuickSettingItem()
                    quickSetting.pid = pid
                    quickSetting.name = name
                    quickSettings.add(quickSetting)
                } while (cursor.moveToNext())
            }
            cursor.close()
            return quickSettings
        }

    /**
     * Removes every contact row but keeps the table.
     */
    fun clearContacts() {
        db = writableDatabase
        db.execSQL("delete from contacts")
    }

    fun deleteContact(data: String) {
        db = writableDatabase
        // Matches on the pid that insertContact stored from Contact.pid.
        db.execSQL("DELETE FROM contacts WHERE pid= ?", arrayOf<Any>(data))
    }

    fun deleteApp(data: String) {
        db = writableDatabase
        // Deletes by package name rather than by generated pid, so every row with that name is
        // removed.
        db.execSQL("DELETE FROM apps WHERE name= ?", arrayOf<Any>(data))
    }

    fun deleteQuickSetting(data: String) {
        db = writableDatabase
        db.execSQL("DELETE FROM quicksettings WHERE name= ?", arrayOf<Any>(data))
    }

    /**
     * The table name comes from the caller; returns the new row id, or -1 when
     * SQLiteDatabase.insert fails.
     */
    fun insertApp(table: String, data: AppInfo): Long {
        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("name", data.packageName)
        val id = db.insert(table, null, contentValues)
        // This closes the handle writableDatabase returned, so the next call to writableDatabase
        // opens a fresh one.
        db.close()
        return id
    }

    fun insertContact(table: String, data: Contact): Long {
        val db = writableDatabase
        val contentValues = ContentValues()
        // The contact supplies its own pid, since the contacts key column has no autoincrement.
        contentValues.put("pid", data.pid)
        contentValues.put("name", data.name)
        contentValues.put("mobilenumber", data.number)
        val id = db.insert(table, null, contentValues)
        db.close()
        return id
    }

    fun insertQuickSetting(table: String, data: QuickSettingItem): Long {
        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("name", data.name)
        contentValues.put("pid", data.pid)
        val id = db.insert(table, null, contentValues)
        db.close()
        return id
    }

    companion object {
        /**
         * Raising DATABASE_VERSION makes onUpgrade run, which wipes all three tables.
         */
        private const val DATABASE_NAME = "mydatabase"
        private const val DATABASE_VERSION = 1
    }
}
