package app.preferences

import android.content.Context
import c1.a_2
import java.io.File

fun preferencesFile(context: Context, name: String): File {
    // The file name is always name plus the ".preferences_pb" suffix.
    return a_2.a(context, "$name.preferences_pb")
}
