/*
 * Tests MyApplication's startup and its remote-config handler. Robolectric creates the manifest's
 * application, and idling the main looper lets work posted during start finish. The first test
 * checks that start-up sets the instance, fills AdsIdHolder, starts ImageLoader and writes the
 * remote-config defaults into SettingsStore. The other tests call onRemoteConfigFetched directly
 * with a real fetch or an already-failed task. Before each call they seed SettingsStore, then
 * check which values are overwritten and which flags reach AdsIdHolder.adsId.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar

import android.os.Looper
import app.ads.AdsIdHolder
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.nostra13.universalimageloader.core.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SettingsStore

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Runs work posted to the main thread during application start, so assertions see its results.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * An already-completed failed task, as when the fetch cannot reach the server.
     */
    private fun failedTask() = Tasks.forException<Boolean>(Exception("offline"))

    @Test
    fun processStartConfiguresAdsImagesAndRemoteConfig() {
        idle()
        assertSame(app, MyApplication.instance)
        val ads = AdsIdHolder.adsId!!
        assertEquals(app.getString(R.string.admob_app_id), ads.admobAppId)
        assertEquals(
            listOf("com.edge.screen.subscription.monthly", "com.edge.screen.subscription.yearly"),
            ads.subscriptionKeys
        )
        assertTrue(ImageLoader.getInstance().isInited)
        // The fetch activated the defaults of res/xml/suscription_default_values.xml.
        assertEquals(5, SettingsStore.getInt(app, SettingsStore.screenCountKey()))
        for (flag in listOf("Interstitial_Ad", "Native_Ad", "Banner_Ad", "Reward_Ad", "Open_Ad")) {
            assertTrue(flag, SettingsStore.getBoolean(app, flag, false))
        }
    }

    @Test
    fun fetchedConfigReplacesStoredValuesAndAppliesThem() {
        idle()
        // The count is zeroed and one flag cleared so that the success path has to restore both
        // from the activated config: count 5 and Native_Ad true.
        SettingsStore.putInt(app, SettingsStore.screenCountKey(), 0)
        SettingsStore.putBoolean(app, "Native_Ad", false)
        val config = Firebase.remoteConfig

        MyApplication.onRemoteConfigFetched(config, app, config.fetchAndActivate())

        assertEquals(5, SettingsStore.getInt(app, SettingsStore.screenCountKey()))
        assertTrue(SettingsStore.getBoolean(app, "Native_Ad", false))
        assertTrue(AdsIdHolder.adsId!!.isNativeAdvancedAdsEnabled)
    }

    @Test
    fun failedFetchTurnsAZeroCountIntoSevenAndAppliesStoredFlags() {
        idle()
        // On failure a stored count of 0 becomes 7. The stored false values for Open_Ad and
        // Interstitial_Ad carry into AdsIdHolder, while Banner_Ad keeps the true it got from the
        // defaults at start.
        SettingsStore.putInt(app, SettingsStore.screenCountKey(), 0)
        SettingsStore.putBoolean(app, "Open_Ad", false)
        SettingsStore.putBoolean(app, "Interstitial_Ad", false)
        val config = Firebase.remoteConfig

        MyApplication.onRemoteConfigFetched(config, app, failedTask())

        assertEquals(7, SettingsStore.getInt(app, SettingsStore.screenCountKey()))
        val ads = AdsIdHolder.adsId!!
        assertFalse(ads.isOpenAdEnabled)
        assertFalse(ads.isInterstitialAdsEnabled)
        assertTrue(ads.isBannerAdsEnabled)
    }

    @Test
    fun failedFetchKeepsAStoredCount() {
        idle()
        // A non-zero count such as 4 survives a failed fetch; only a zero is replaced.
        SettingsStore.putInt(app, SettingsStore.screenCountKey(), 4)

        MyApplication.onRemoteConfigFetched(Firebase.remoteConfig, app, failedTask())

        assertEquals(4, SettingsStore.getInt(app, SettingsStore.screenCountKey()))
    }
}
