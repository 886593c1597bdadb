/*
 * Singleton holding load status for one ad type: a private loading flag set by setLoading, a state
 * code starting at -1, and two callbacks that default to no-ops.
 */
package com.example.app.ads.helper.reward

object RewardedInterstitialAdHelper {

    val tag: String = "Admob_" + RewardedInterstitialAdHelper::class.java.simpleName

    private var loading: Boolean = false
    var state: Int = -1
    var mOnAdLoaded: () -> Unit = {}
    var mOnStartToLoadAd: () -> Unit = {}

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
