// Stand-in for the Remote Config Kotlin accessors, under the scrambled names that the app calls:
// a(Firebase) = Firebase.remoteConfig, b { } = remoteConfigSettings { }. Part of the Remote
// Config replacement (oc.j_2).
package qc

import android.app.ActivityThread
import mc.a_2 as Firebase
import oc.j_2

object a_2 {
    private var instance: j_2? = null

    /** The one Remote Config of the running application. */
    @JvmStatic
    fun a(firebase: Firebase): j_2 {
        val app = ActivityThread.currentApplication()
        return instance?.takeIf { it.context === app } ?: j_2(app).also { instance = it }
    }

    /** remoteConfigSettings: d(seconds) sets the minimum fetch interval. */
    @JvmStatic
    fun b(init: j_2.Settings.Builder.() -> Unit): j_2.Settings =
        j_2.Settings.Builder().apply(init).build()
}
