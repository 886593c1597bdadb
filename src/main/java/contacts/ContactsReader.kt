/*
 * Builds a list of Contact objects from the device contacts provider, then fills in phone numbers
 * from the phone table. loadContacts creates one Contact per contact row with its id and name,
 * indexes them by id, and hands that map to readPhoneNumbers, which matches phone rows by contact
 * id. Both queries block the calling thread through CursorLoader.loadInBackground.
 */
package contacts

import android.content.Context
import android.provider.ContactsContract
import androidx.loader.content.CursorLoader
import model.Contact

class ContactsReader(val context: Context) {


    fun loadContacts(): ArrayList<Contact> {
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI
        )

        val contacts = ArrayList<Contact>()
        val cursor = CursorLoader(
            context, ContactsContract.Contacts.CONTENT_URI, projection, null, null, null
        ).loadInBackground()
        // A null cursor returns an empty list and makes no phone lookup; an empty cursor still
        // runs the phone query.
        if (cursor != null) {
            val contactsById = HashMap<String, Contact>(cursor.count)
            if (cursor.moveToFirst()) {
                val idColumn: Int = cursor.getColumnIndex(projection[0])
                val nameColumn: Int = cursor.getColumnIndex(projection[1])
                while (true) {
                    var id = cursor.getString(idColumn)
                    var name = cursor.getString(nameColumn)
                    // A null id or name becomes empty text; on a repeated id the map keeps the
                    // later Contact while the list keeps both.
                    if (id == null) {
                        id = ""
                    }
                    if (name == null) {
                        name = ""
                    }


                    val contact = Contact()
                    contact.setId(id)
                    contact.setName(name)

                    contactsById[id] = contact
                    contacts.add(contact)
                    if (!cursor.moveToNext()) {
                        break
                    }
                }
            }
            cursor.close()
            readPhoneNumbers(contactsById)
        }



        return contacts
    }

    fun readPhoneNumbers(contactsMap: Map<String, Contact>) {
        // Only the number and contact_id columns are read; rows whose contact_id has no matching
        // entry are skipped.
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
            val numberColumn = cursor.getColumnIndex(projection[0])
            val contactIdColumn = cursor.getColumnIndex(projection[2])
            while (!cursor.isAfterLast) {
                val number = cursor.getString(numberColumn)
                val contactId = cursor.getString(contactIdColumn)
                val contact = contactsMap[contactId]
                if (contact == null) {
                    cursor.moveToNext()
                } else {
                    // A contact with several phone rows ends up with whichever number the cursor
                    // returns last.
                    contact.setPhoneNumber(number)
                    cursor.moveToNext()
                }
            }
        }
        cursor.close()
    }
}
