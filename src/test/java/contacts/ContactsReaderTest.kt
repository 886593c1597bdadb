/*
 * Checks that ContactsReader joins FakeContacts' people with their numbers by contact id.
 */
package contacts

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactsReaderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun readsContactsWithTheirNumbers() {
        // Two people, and a phone row whose contact is unknown.
        FakeContacts.install(
            listOf(mapOf("_id" to "1", "display_name" to "Anna"), mapOf("_id" to "2", "display_name" to null)),
            listOf(mapOf("data1" to "555-1", "contact_id" to "1"), mapOf("data1" to "555-9", "contact_id" to "9")))
        val contacts = ContactsReader(context).loadContacts()
        // Anna gets 555-1, and person 2's null name reads as an empty name with no number. The
        // phone row for contact 9 matches no one and adds no entry.
        assertEquals(listOf("Anna" to "555-1", "" to null), contacts.map { it.name to it.number })
    }
}
