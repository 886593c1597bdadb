/*
 * Checks the DataStore preferences plumbing in three ways. readFrom must parse a protobuf
 * PreferenceMap into its values. Truncated input must surface as CorruptionException.
 * preferencesFile must place a named store under filesDir/datastore with the .preferences_pb
 * suffix.
 */
package app.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import androidx.datastore.preferences.PreferencesProto.Value
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferencesSerializerTest {
    @Test
    fun readFromParsesAPreferencesFile() {
        // The bytes come from the same protobuf builder that DataStore writes with, so readFrom
        // sees the real file format holding one string value and one integer value.
        val bytes = PreferenceMap.newBuilder()
            .putPreferences("theme", Value.newBuilder().setString("dark").build())
            .putPreferences("count", Value.newBuilder().setInteger(3).build())
            .build().toByteArray()
        val map = PreferencesSerializer.readFrom(ByteArrayInputStream(bytes)).preferencesMap
        assertEquals("dark", map["theme"]!!.string)
        assertEquals(3, map["count"]!!.integer)
    }

    @Test(expected = CorruptionException::class)
    fun corruptFileBecomesCorruptionException() {
        // field 1 announces 127 bytes that never come
        PreferencesSerializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0A, 0x7F, 0x01)))
    }

    @Test
    fun preferencesFileIsInTheDataStoreFolder() {
        val context = RuntimeEnvironment.getApplication()
        // Worked case: the name "settings" maps to filesDir/datastore/settings.preferences_pb, so
        // the name is used as given with the suffix appended.
        assertEquals(File(context.filesDir, "datastore/settings.preferences_pb"), preferencesFile(context, "settings"))
    }
}
