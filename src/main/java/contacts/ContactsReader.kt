package contacts

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.loader.content.CursorLoader
import model.Contact

class ContactsReader(val context: Context) {


    /**
     * loadInBackground runs both queries on the calling thread, so this blocks until they finish.
     */
    fun loadContacts(): ArrayList<Contact> {
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI
        )
        val sortOrder: String? = null
        val selectionArgs: Array<String>? = null
        val selection: String? = null
        val uri: Uri = ContactsContract.Contacts.CONTENT_URI

        val arrayList = ArrayList<Contact>()
        val cursor =
            CursorLoader(context, uri, projection, selection, selectionArgs, sortOrder).loadInBackground()
        if (cursor != null) {
            // Keyed by _ID so phone rows can be matched to contacts; a duplicate ID keeps only the
            // last contact in the map while the list holds both.
            val hashMap = HashMap<String, Contact>(cursor.count)
            if (cursor.moveToFirst()) {
                val columnIndex: Int = cursor.getColumnIndex(projection[0])
                val columnIndex2: Int = cursor.getColumnIndex(projection[1])
                while (true) {
                    var str = cursor.getString(columnIndex)
                    var str2 = cursor.getString(columnIndex2)
                    // Null id or name become empty strings, so Contact is never given null.
                    if (str == null) {
                        str = ""
                    }
                    if (str2 == null) {
                        str2 = ""
                    }


                    val contact = Contact()
                    contact.setId(str)
                    contact.setName(str2)

                    hashMap[str] = contact
                    arrayList.add(contact)
                    if (!cursor.moveToNext()) {
                        break
                    }
                }
            }
            cursor.close()
            // Numbers are set on the same objects held in the returned list. Skipped entirely when
            // the contacts cursor is null.
            readPhoneNumbers(hashMap)
        }



        return arrayList
    }

    fun readPhoneNumbers(contactsMap: Map<String, Contact>) {
        // data1 holds the number and contact_id the owning contact's _ID.
        val projection = arrayOf("data1", "data2", "contact_id")
        val cursor = CursorLoader(
            context,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            null
        ).loadInBackground()!!
        if (cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(projection[0])
            val columnIndex2 = cursor.getColumnIndex(projection[2])
            while (!cursor.isAfterLast) {
                val string = cursor.getString(columnIndex)
                val string2 = cursor.getString(columnIndex2)
                val contact = contactsMap[string2]
                // Phone rows whose contact_id is not among the loaded contacts are skipped.
                if (contact == null) {
                    cursor.moveToNext()
                } else {
                    // A contact with several numbers gets setPhoneNumber called once per row, in
                    // cursor order.
                    contact.setPhoneNumber(string)
                    cursor.moveToNext()
                }
            }
        }
        cursor.close()
    }
}
