// Stand-in for the ad SDK's app-open ad type (com.google.android.gms.ads.appopen.AppOpenAd) that
// app/ads/AdListener.kt names. Plain: no ad of this type is ever made.
package com.google.android.gms.ads.appopen

abstract class AppOpenAd
