package app.ads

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

    fun onNativeAdLoaded(nativeAd: f8.a_2) {}
    fun onAppOpenAdLoaded(appOpenAd: s7.a_2) {}

    fun onInterstitialAdLoaded(interstitialAd: b8.a_2) {}
}
