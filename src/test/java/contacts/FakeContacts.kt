/*
 * Stands in for the contacts provider. install keeps the rows in the companion and registers the
 * class under the contacts authority. query answers the phone data URI with the phone rows and any
 * other URI with the people rows.
 */
package contacts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.Robolectric

/** The phone's contacts, as the contacts provider returns them: the rows a test puts in people and phones. */
class FakeContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(projection)
        val rows = if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) phones
        else people
        // Each requested column is looked up in the row, so a column the row lacks comes back
        // null. A null projection throws at the non-null assertion.
        rows.forEach { row -> cursor.addRow(projection!!.map { row[it] }) }
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    /**
     * The companion's fields are static, so rows set by one test stay until the next install.
     */
    companion object {
        /** Rows of _id and display_name. */
        var people: List<Map<String, String?>> = emptyList()
        /** Rows of data1 (the number) and contact_id. */
        var phones: List<Map<String, String?>> = emptyList()

        fun install(people: List<Map<String, String?>>, phones: List<Map<String, String?>>) {
            this.people = people
            this.phones = phones
            Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        }
    }
}
