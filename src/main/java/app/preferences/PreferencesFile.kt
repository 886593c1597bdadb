/*
 * Maps a preferences name to its DataStore file, e.g. "settings" gives "settings.preferences_pb".
 */
package app.preferences

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

fun preferencesFile(context: Context, name: String): File {
    return context.dataStoreFile("$name.preferences_pb")
}
