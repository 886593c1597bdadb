package app.ads

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Callbacks for ad events. Every callback has an empty default implementation.
 */
interface AdListener {
    /**
     * Each event has an empty default, so an implementer overrides only the events it handles.
     */
    fun onAdOpened() {}

    /** Called when an ad is closed.  */
    fun onAdClosed(goBack: Boolean = false) {}

    /** Called when an ad is clicked.  */
    fun onAdClicked() {}

    /**
     * Called when an impression is recorded for an ad.
     */
    fun onAdImpression() {}

    fun onNativeAdLoaded(nativeAd: NativeAd) {}
    fun onAppOpenAdLoaded(appOpenAd: AppOpenAd) {}

    fun onInterstitialAdLoaded(interstitialAd: InterstitialAd) {}
}
