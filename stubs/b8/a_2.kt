// Stand-in for the ad SDK's interstitial ad type (InterstitialAd) under the scrambled name that
// app/ads/AdListener.kt names. Plain: no ad of this type is ever made.
package b8

abstract class a_2
