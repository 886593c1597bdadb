// Stand-in for the ad SDK's native ad type (com.google.android.gms.ads.nativead.NativeAd) that
// app/ads/AdListener.kt names. Plain: no ad of this type is ever made.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract fun destroy()
}
