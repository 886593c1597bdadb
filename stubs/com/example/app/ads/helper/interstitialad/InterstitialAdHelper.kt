// Stand-in for the ad helper library's InterstitialAdHelper, in each form the app calls
// (m / load = load an interstitial; t / show / showInterstitialAd = show it). Plain: a load reports
// no ad (its loaded callback never runs), a show calls its closed callback at once with
// (isAdShowing = false, isShowFullScreenAd = false).
package com.example.app.ads.helper.interstitialad

import android.content.Context

object InterstitialAdHelper {

    fun m(context: Context, configuration: Boolean, onAdLoaded: () -> Unit) {}

    fun load(context: Context, configuration: Boolean, onAdLoaded: () -> Unit) =
        m(context, configuration, onAdLoaded)

    fun t(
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
    ) = t(context, configuration, onAdClosed)

    fun show(
        context: Context,
        isForce: Boolean,
        configuration: Boolean,
        onAdClosed: (isAdShowing: Boolean, isShowFullScreenAd: Boolean) -> Unit
    ) = t(context, configuration, onAdClosed)
}
