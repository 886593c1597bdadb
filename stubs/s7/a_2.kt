// Stand-in for the ad SDK's app-open ad type (AppOpenAd) under the scrambled name that
// app/ads/AdListener.kt names. Plain: no ad of this type is ever made.
package s7

abstract class a_2
