/*
 * Reads a stored preferences protobuf map from a stream.
 */
package app.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import java.io.IOException
import java.io.InputStream

class PreferencesSerializer {
    companion object {

        @Throws(IOException::class)
        fun readFrom(input: InputStream): PreferenceMap {
            try {
                // Parsing reads the proto from the stream; any other IOException the stream throws
                // propagates unchanged.
                return PreferenceMap.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                // Malformed bytes are rethrown as DataStore's CorruptionException, keeping the
                // original parse error as the cause.
                throw CorruptionException("Unable to parse preferences proto.", exception)
            }
        }
    }
}
