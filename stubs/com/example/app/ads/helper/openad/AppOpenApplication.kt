// Stand-in for the ad helper library's AppOpenApplication (the Application base that shows an
// app-open ad when the app comes to the front). Plain: no ad is ever loaded or shown.
package com.example.app.ads.helper.openad

import android.app.Application

open class AppOpenApplication : Application() {

    var isAppOpenAdSetUp = false
        private set

    fun setUpAppOpenAd() {
        isAppOpenAdSetUp = true
    }
}
