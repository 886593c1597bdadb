// Stand-in for the Remote Config Kotlin accessors: Firebase.remoteConfig and
// remoteConfigSettings { }. Part of the Remote Config replacement (FirebaseRemoteConfig).
package com.google.firebase.remoteconfig.ktx

import android.app.ActivityThread
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

private var instance: FirebaseRemoteConfig? = null

/** The one Remote Config of the running application. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() {
        val app = ActivityThread.currentApplication()
        // A new Application gets a new instance; the real one stays per Firebase app.
        return instance?.takeIf { it.context === app } ?: FirebaseRemoteConfig(app).also { instance = it }
    }

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
