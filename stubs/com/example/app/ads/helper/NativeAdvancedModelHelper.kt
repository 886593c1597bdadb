// Stand-in for the ad helper library's native ad loader (NativeAdvancedModelHelper, also called
// nativead.NativeAdModelHelper): loadNativeAdvancedAd (in two forms) = load a native ad into a
// placeholder, refreshAd = refresh it on resume; the companion holds the loaded ad. Plain: a load
// reports no ad.
package com.example.app.ads.helper

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdvancedModelHelper(val activity: Activity) {

    companion object {
        /** The loaded native ad: there never is one. */
        var nativeAd: NativeAd? = null

        fun destroy() {
            nativeAd?.destroy()
            nativeAd = null
        }
    }

    fun loadNativeAdvancedAd(
        size: NativeAdsSize,
        layout: FrameLayout,
        preload: Boolean,
        onAdLoaded: () -> Unit = {},
        onFailToLoadAd: () -> Unit = {},
        onAddClicked: () -> Unit = {}
    ) {
        onFailToLoadAd()
    }

    fun refreshAd(isEnabled: Boolean, size: NativeAdsSize, layout: FrameLayout) {}

    /** onAdLoaded(error): error is true, as no ad loads. */
    fun loadNativeAdvancedAd(
        size: NativeAdsSize,
        flNativeAdPlaceHolder: FrameLayout,
        showButtonIcon: Boolean,
        onAdLoaded: (error: Boolean) -> Unit = {},
        onAdImpression: () -> Unit = {}
    ) {
        onAdLoaded(true)
    }
}
