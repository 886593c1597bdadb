// Stand-in for the ad helper library's InterstitialAdHelper, in each form the app calls
// (load = load an interstitial; show / showInterstitialAd = show it). Plain: a load reports
// no ad (its loaded callback never runs), a show calls its closed callback at once with
// (isAdShowing = false, isShowFullScreenAd = false).
package com.example.app.ads.helper.interstitialad

import android.content.Context

object InterstitialAdHelper {

    fun load(context: Context, configuration: Boolean, onAdLoaded: () -> Unit) {}

    fun show(
        context: Context,
        configuration: Boolean,
        onAdClosed: (isAdShowing: Boolean, isShowFullScreenAd: Boolean) -> Unit
    ) {
        onAdClosed(false, false)
    }

    fun showInterstitialAd(
        context: Context,
        isForce: Boolean,
        configuration: Boolean,
        onAdClosed: (isAdShowing: Boolean, isShowFullScreenAd: Boolean) -> Unit
    ) = show(context, configuration, onAdClosed)

    fun show(
        context: Context,
        isForce: Boolean,
        configuration: Boolean,
        onAdClosed: (isAdShowing: Boolean, isShowFullScreenAd: Boolean) -> Unit
    ) = show(context, configuration, onAdClosed)
}
