// Stand-in for Firebase Analytics (FirebaseAnalytics). Plain: an event is written to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        // Only logged here; the real class records the event for upload.
        Log.i("FirebaseAnalytics", "logEvent: $name ${params ?: ""}")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
