// Stand-in for the ad helper library's SetAdsID (the builder that holds the ad unit ids, the
// subscription keys and the remote on/off flags of each ad type). Plain: it keeps what it is given.
package com.example.app.ads.helper

import android.content.Context
import com.example.app.ads.helper.purchase.ProductPurchaseHelper

class SetAdsID(val context: Context) {

    var isOpenAdEnabled = true; private set
    var isTestAdIds = false; private set
    var isDebugMode = false; private set
    var admobAppId = ""; private set
    var admobInterstitialAdId = ""; private set
    var admobNativeAdvancedAdId = ""; private set
    var admobOpenAdId = ""; private set
    var subscriptionKeys: List<String> = emptyList(); private set
    var isNativeAdvancedAdsEnabled = true; private set
    var isInterstitialAdsEnabled = true; private set
    var isBannerAdsEnabled = true; private set
    var isRewardVideoAdsEnabled = true; private set
    var isInitialized = false; private set

    fun isEnableOpenAd(enable: Boolean) = apply { isOpenAdEnabled = enable }
    fun needToTakeAllTestAdID(test: Boolean) = apply { isTestAdIds = test }
    fun isDebugModeEnable(debug: Boolean) = apply { isDebugMode = debug }
    fun setAdmobAppId(id: String) = apply { admobAppId = id }
    fun setAdmobInterstitialAdId(id: String) = apply { admobInterstitialAdId = id }
    fun setAdmobNativeAdvancedAdId(id: String) = apply { admobNativeAdvancedAdId = id }
    fun setAdmobOpenAdId(id: String) = apply { admobOpenAdId = id }
    fun setSubscriptionKey(vararg keys: String) = apply { subscriptionKeys = keys.toList() }
    fun isEnableToRemoteConfigNativeAdvancedAds(enable: Boolean) = apply { isNativeAdvancedAdsEnabled = enable }
    fun isEnableToRemoteConfigInterstitialAds(enable: Boolean) = apply { isInterstitialAdsEnabled = enable }
    fun isEnableToRemoteConfigBannerAds(enable: Boolean) = apply { isBannerAdsEnabled = enable }
    fun isEnableToRemoteConfigRewardVideoAds(enable: Boolean) = apply { isRewardVideoAdsEnabled = enable }

    /** Hands the subscription keys to the billing helper, which lists them. */
    fun initialize() {
        ProductPurchaseHelper.setSubscriptionKeys(subscriptionKeys)
        isInitialized = true
    }
}
