// Stand-in for Audience Network's AudienceNetworkAds (ad SDK start-up). Plain: starts nothing.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        // Only sets a flag here; the real SDK starts itself up.
        isInitialized = true
    }
}
