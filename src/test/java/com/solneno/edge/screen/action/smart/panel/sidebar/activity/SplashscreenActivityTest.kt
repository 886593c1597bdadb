/*
 * Tests the first screen the app shows. It counts screens, opens the paywall or MainActivity
 * exactly once, stores the screen size and first-run defaults, and checks for an app update. The
 * update cases start a local UpdateServer and write its url under update_base_url before launch,
 * so the splash's version check talks to it. Each server is stopped in a finally block, so it is
 * stopped even when an assertion fails.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.widget.TextView
import com.example.app.ads.helper.purchase.ProductPurchaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import prefs.SettingsStore
import app.update.PrefsHelper
import updateserver.UpdateServer
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class SplashscreenActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun launch() = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()

    @Test
    fun firstLaunchCountsAndOpensThePaywallOnce() {
        val splash = launch()
        val next = nextStarted()!!
        assertEquals(PremiumActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("FromSplash", false))
        assertTrue(splash.isFinishing)
        // A later poll finds nothing, so the splash starts only one screen.
        assertNull(nextStarted(50))
        // The first launch stores a screen count of 1 and a free trial count of 2.
        assertEquals(1, SettingsStore.getInt(app, SettingsStore.subsCountKey()))
        assertEquals(2, SettingsStore.getInt(app, SettingsStore.freeTrialCountKey()))
        assertEquals("true", SettingsStore.getString(app, "apps", "false"))
        assertTrue(Share.screenWidth > 0)
        // The measured screen size is both kept in Share and stored in SettingsStore.
        assertEquals(Share.screenWidth, SettingsStore.getInt(app, "screen_width"))
        assertEquals(Share.screenHeight, SettingsStore.getInt(app, "screen_height"))
    }

    @Test
    fun usedUpScreenCountOpensMainActivity() {
        // A stored screen count of 2 skips the paywall and goes straight to MainActivity.
        SettingsStore.putInt(app, SettingsStore.subsCountKey(), 2)
        launch()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted(50))
    }

    @Test
    fun subscribedUserGoesToMainActivityOnce() {
        // A reported subscription also skips the paywall.
        ProductPurchaseHelper.reportPurchase(app, "com.edge.screen.subscription.monthly")
        launch()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted(50))
    }

    /**
     * Starts a server that reports the given latest version and stores its url, so the splash's
     * update check queries it.
     */
    private fun serve(latestVersion: Double) = UpdateServer(latestVersion).start()
        .also { PrefsHelper(app).putString("update_base_url", it.url) }

    /**
     * Shared by both update-dialog tests. It checks that the dialog carries the update-required
     * title, taps the given button and checks that no screen starts.
     */
    private fun updateDialog(serverVersion: Double, button: Int): SplashscreenActivity {
        val server = serve(serverVersion)
        try {
            val splash = launch()
            assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(
                app.getString(R.string.mah_update_required),
                dialog.findViewById<TextView>(R.id.exit_tv_title).text.toString()
            )
            dialog.findViewById<TextView>(button).performClick()
            assertNull(nextStarted(30))
            return splash
        } finally {
            server.stop()
        }
    }

    @Test
    fun updateRequiredNegativeClosesTheSplash() {
        // Version 99.0 on the server makes the splash require an update; the negative button
        // finishes the splash.
        assertTrue(updateDialog(99.0, R.id.exit_btn_no).isFinishing)
    }

    @Test
    fun updateRequiredPositiveLeaves() {
        // The positive button also finishes the splash without starting a screen.
        assertTrue(updateDialog(99.0, R.id.exit_btn_yes).isFinishing)
    }

    @Test
    fun noUpdateNeededGoesOn() {
        // Version 1.0 counts as no update: the splash goes on and shows no dialog.
        val server = serve(1.0)
        try {
            launch()
            assertNotNull(nextStarted())
            assertNull(ShadowDialog.getLatestDialog())
        } finally {
            server.stop()
        }
    }

    @Suppress("DEPRECATION", "removal")
    @Test
    fun backLeavesTheProcess() {
        val splash = launch()
        // A SecurityManager that throws on exit turns a System.exit call into a SecurityException
        // the test can catch, so the test process is not ended.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            // Every other permission check is allowed, so only the exit is blocked.
            override fun checkPermission(perm: Permission) {}
        })
        try {
            assertThrows(SecurityException::class.java) { splash.onBackPressed() }
        } finally {
            // The manager is removed even if the assertion fails, so later tests can exit
            // normally.
            System.setSecurityManager(null)
        }
    }
}
