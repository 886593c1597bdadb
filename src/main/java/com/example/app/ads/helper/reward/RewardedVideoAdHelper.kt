/*
 * Same shape as the interstitial helper: a private loading flag, a state code starting at -1, and
 * two no-op callbacks.
 */
package com.example.app.ads.helper.reward

object RewardedVideoAdHelper {

    val tag: String = "Admob_" + RewardedVideoAdHelper::class.java.simpleName

    private var loading: Boolean = false
    var state: Int = -1
    var mOnAdLoaded: () -> Unit = {}
    var mOnStartToLoadAd: () -> Unit = {}

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
