// Stand-in for the ad helper library's AppOpenAdHelper: load an app-open ad, show it and go on
// when it closes. Plain: no ad loads, and a show calls its closed callback at once.
package com.example.app.ads.helper.openad

import android.app.Activity

object AppOpenAdHelper {

    /** Load: there is never an ad. */
    fun load(activity: Activity, isEnabled: Boolean) {}

    /** Show: no ad, so the closed callback runs at once. */
    fun show(activity: Activity, isEnabled: Boolean, onAdClosed: () -> Unit) {
        onAdClosed()
    }
}
