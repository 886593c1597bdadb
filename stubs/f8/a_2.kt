// Stand-in for the ad SDK's native ad type (NativeAd) under the scrambled name that
// app/ads/AdListener.kt names. Plain: no ad of this type is ever made.
package f8

abstract class a_2 {
    abstract fun destroy()
}
