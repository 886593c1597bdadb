// Stand-in for the ad SDK's interstitial ad type (com.google.android.gms.ads.interstitial.InterstitialAd)
// that app/ads/AdListener.kt names. Plain: no ad of this type is ever made.
package com.google.android.gms.ads.interstitial

abstract class InterstitialAd
