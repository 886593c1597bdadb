/*
 * Sets up the services the whole process shares when the app starts: the ad networks and ad unit
 * ids, the app-open ad, Firebase Remote Config and Universal Image Loader. Remote Config is
 * fetched asynchronously. When the fetch completes, onRemoteConfigFetched parses the SMART_SIDEBAR
 * JSON, stores the screen count and the per-format ad switches in SettingsStore, and then
 * configures AdsIdHolder again from those stored switches. SettingsStore is the state carried
 * between runs: logRemoteConfigPrefs runs before the fetch can finish, so it shows what an earlier
 * run stored, and a failed fetch falls back to those stored values.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar

import android.os.StrictMode
import android.util.Log
import app.ads.AdsIdHolder
import app.ads.tag
import com.example.app.ads.helper.openad.AppOpenApplication
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import org.json.JSONObject
import prefs.SettingsStore

class MyApplication : AppOpenApplication() {

    companion object {
        var interstitialShowing = false
        var appOpenAdShowing = false
        /**
         * It is set at the start of onCreate, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
        var adsEnabled: Boolean = true

        /**
         * Runs when fetchAndActivate completes. It checks only whether the task succeeded, not its
         * Boolean result, so a successful fetch that activated nothing new still reads the values
         * that are currently active or the defaults. Both branches are followed by a new
         * AdsIdHolder initialization that uses the five ad switches stored in SettingsStore.
         */
        fun onRemoteConfigFetched(
            firebaseRemoteConfig: FirebaseRemoteConfig,
            context: MyApplication,
            task: Task<Boolean>
        ) {
            //Check whether values from remote config is fetched or not
            if (task.isSuccessful) {
                // Every value is parsed before anything is written. A missing key (JSONObject.get
                // throws JSONException) or a non-numeric screen_count (NumberFormatException) is
                // only logged, and all stored settings stay as they were.
                try {
                    val remoteValue =
                        firebaseRemoteConfig.getString("SMART_SIDEBAR")
                    val jsonObject = JSONObject(remoteValue)
                    val jsonSubscription = jsonObject.getJSONObject("subscription")
                    val jsonGoogleAds = jsonObject.getJSONObject("googleAds")
                    val screenCount = Integer.parseInt(jsonSubscription["screen_count"].toString())
                    // parseBoolean returns true only for the text "true", in any letter case. A
                    // JSON true becomes "true" and enables the ad type, while "yes", 1 or a JSON
                    // null all disable it.
                    val isNeedToShowInterstitialAds: Boolean =
                        java.lang.Boolean.parseBoolean(jsonGoogleAds["isNeedToShowInterstitialAds"].toString())
                    val isNeedToShowNativeAds: Boolean =
                        java.lang.Boolean.parseBoolean(jsonGoogleAds["isNeedToShowNativeAds"].toString())
                    val isNeedToShowBannerAds: Boolean =
                        java.lang.Boolean.parseBoolean(jsonGoogleAds["isNeedToShowBannerAds"].toString())
                    val isNeedToShowOpenAds: Boolean =
                        java.lang.Boolean.parseBoolean(jsonGoogleAds["isNeedToShowOpenAds"].toString())

                    val isNeedToShowRewardAds: Boolean =
                        java.lang.Boolean.parseBoolean(jsonGoogleAds["isNeedToShowRewardAds"].toString())


                    Log.d(
                        tag,
                        "fetchValueFromFirebaseRemoteConfig: $remoteValue"
                    )

                    Log.d(
                        tag,
                        "fetchValueFromFirebaseRemoteConfig: " +
                                "screenCnt: $screenCount" +
                                "\nisNeedToShowInterstitialAds: $isNeedToShowInterstitialAds" +
                                "\nisNeedToShowNativeAds: $isNeedToShowNativeAds" +
                                "\nisNeedToShowBannerAds: $isNeedToShowBannerAds" +
                                "\nisNeedToShowOpenAds: $isNeedToShowOpenAds" +
                                " \nisNeedToShowRewardAds: $isNeedToShowRewardAds ")

                    SettingsStore.putInt(
                        context,
                        SettingsStore.screenCountKey(), screenCount
                    )
                    // These keys must match the reads below and in logRemoteConfigPrefs. A key
                    // renamed in only one place makes the reader fall back to its default of true.
                    SettingsStore.putBoolean(
                        context,
                        "Interstitial_Ad", isNeedToShowInterstitialAds
                    )
                    SettingsStore.putBoolean(context, "Native_Ad", isNeedToShowNativeAds)
                    SettingsStore.putBoolean(context, "Banner_Ad", isNeedToShowBannerAds)
                    SettingsStore.putBoolean(context, "Reward_Ad", isNeedToShowRewardAds)
                    SettingsStore.putBoolean(context, "Open_Ad", isNeedToShowOpenAds)



                    Log.d(
                        tag,
                        "fetchValueFromFirebaseRemoteConfig: " +
                                "isNeedToShowInterstitialAds: ${
                                    SettingsStore.getBoolean(
                                        context,
                                        "Interstitial_Ad", true
                                    )
                                }" +
                                "\nisNeedToShowNativeAds: ${
                                    SettingsStore.getBoolean(
                                        context,
                                        "Native_Ad", true
                                    )
                                }" +
                                "\nisNeedToShowOpenAds: ${
                                    SettingsStore.getBoolean(
                                        context,
                                        "Open_Ad", true
                                    )
                                } " +
                                "\n"
                    )
                } catch (e: Exception) {
                    Log.e(
                        tag,
                        "fetchValueFromFirebaseRemoteConfig Exception: " + e.message
                    )
                }

            } else {
                Log.e(
                    tag,
                    "remoteConfig remote_channel==> fail " + SettingsStore.getInt(
                        context,
                        SettingsStore.screenCountKey()
                    )
                )
                // After a failed fetch the stored screen count is kept, except that a stored 0 is
                // replaced by 7. For example, a stored 0 becomes 7 and a stored 3 stays 3.
                val available = if (SettingsStore.getInt(
                        context,
                        SettingsStore.screenCountKey()
                    ) == 0
                )
                    7 else SettingsStore.getInt(
                    context,
                    SettingsStore.screenCountKey()
                )
                SettingsStore.putInt(
                    context,
                    SettingsStore.screenCountKey(), available
                )
            }

            // This runs after both branches, including after a parse error that was caught. Each
            // switch falls back to true when nothing is stored, so every ad type stays on until a
            // fetched config turns it off.
            AdsIdHolder.getAdsId(context)
                .isEnableToRemoteConfigNativeAdvancedAds(
                    SettingsStore.getBoolean(
                        context,
                        "Native_Ad", true
                    )
                )
                .isEnableToRemoteConfigInterstitialAds(
                    SettingsStore.getBoolean(
                        context,
                        "Interstitial_Ad", true
                    )
                )
                .isEnableToRemoteConfigBannerAds(
                    SettingsStore.getBoolean(
                        context,
                        "Banner_Ad", true
                    )
                )
                .isEnableToRemoteConfigRewardVideoAds(
                    SettingsStore.getBoolean(
                        context,
                        "Reward_Ad", true
                    )
                )
                .isEnableOpenAd(
                    SettingsStore.getBoolean(
                        context,
                        "Open_Ad", true
                    )
                )
                .initialize()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // All setup runs in one try block. An exception at any step is logged and skips every
        // later step; for example, a failure in the ad setup means no Remote Config fetch and no
        // ImageLoader initialization.
        try {

            // It is assigned before anything that can throw, so it is set even when later setup
            // fails.
            instance = this

            // An empty builder produces a VM policy with no checks turned on, and it replaces
            // whatever policy was active before.
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .build()
            )


            AudienceNetworkAds.initialize(this)


            // This is the fixed ad configuration, with open ads forced on. The Remote Config
            // callback later applies the stored switches and initializes again.
            AdsIdHolder.getAdsId(this)
                .isEnableOpenAd(true)
                .needToTakeAllTestAdID(false)
                .isDebugModeEnable(false)
                .setAdmobAppId(resources.getString(R.string.admob_app_id))
                .setAdmobInterstitialAdId(resources.getString(R.string.interstitial_full_screen))
                .setAdmobNativeAdvancedAdId(resources.getString(R.string.native_ad_id))
                .setAdmobOpenAdId(resources.getString(R.string.admob_open_ad_id))
                .setSubscriptionKey(
                    "com.edge.screen.subscription.monthly",
                    "com.edge.screen.subscription.yearly"
                ).initialize()



            setUpAppOpenAd()
            setUpFirebaseRemoteConfig()
            // The fetch started on the line above completes asynchronously, so this logs what an
            // earlier run stored, not the results of that fetch.
            logRemoteConfigPrefs()

            // The disk cache holds at most 100 files and 100 * 1024 * 1024 = 104,857,600 bytes.
            // Images are limited to 480x800 before they are written to disk, and null means no
            // extra bitmap processing is applied.
            val config: ImageLoaderConfiguration =
                ImageLoaderConfiguration.Builder(
                    applicationContext
                ).diskCacheExtraOptions(480, 800, null)
                    .diskCacheSize(100 * 1024 * 1024)
                    .diskCacheFileCount(100)
                    .build()
            ImageLoader.getInstance().init(config)

        } catch (e: Exception) {
            Log.e(tag, "onCreate:Application: " + e.message)
            e.printStackTrace()
        }
    }


    /**
     * All result handling goes to onRemoteConfigFetched, which gets this application as the
     * context for SettingsStore and AdsIdHolder.
     */
    fun addRemoteConfigListener(firebaseRemoteConfig: FirebaseRemoteConfig) {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task: Task<Boolean> ->
            onRemoteConfigFetched(
                firebaseRemoteConfig, this, task
            )
        }
    }

    /**
     * It reads with the same keys and the same default of true as onRemoteConfigFetched, but it
     * logs only three of the five switches.
     */
    fun logRemoteConfigPrefs() {
        Log.d(
            tag, "logRemoteConfigSharedPrefData: " +
                    "isNeedToShowInterstitialAds: ${
                        SettingsStore.getBoolean(
                            this,
                            "Interstitial_Ad", true
                        )
                    }" +
                    "\nisNeedToShowNativeAds: ${
                        SettingsStore.getBoolean(
                            this,
                            "Native_Ad", true
                        )
                    }" +
                    "\nisNeedToShowOpenAds: ${
                        SettingsStore.getBoolean(
                            this,
                            "Open_Ad", true
                        )
                    } " +
                    "\n"
        )
    }


    /**
     * The settings and defaults calls are asynchronous, and the fetch starts right after them
     * without waiting. The defaults come from the suscription_default_values XML resource.
     */
    fun setUpFirebaseRemoteConfig() {
        val firebaseRemoteConfig = Firebase.remoteConfig
        // Minimum fetch interval of one hour
        firebaseRemoteConfig.setConfigSettingsAsync(
            remoteConfigSettings { setMinimumFetchIntervalInSeconds(3600L) }
        )
        firebaseRemoteConfig.setDefaultsAsync(R.xml.suscription_default_values)
        addRemoteConfigListener(firebaseRemoteConfig)
    }


}
