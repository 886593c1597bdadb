package app.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import app.preferences.d_2
import java.io.IOException
import java.io.InputStream

class PreferencesSerializer {
    companion object {

        @Throws(IOException::class)
        fun readFrom(input: InputStream): d_2 {
            try {
                return d_2.P(input)
            } catch (exception: InvalidProtocolBufferException) {
                // Only protobuf parse errors are wrapped as CorruptionException; other
                // IOExceptions from the stream propagate unchanged.
                throw CorruptionException("Unable to parse preferences proto.", exception)
            }
        }
    }
}
