/*
 * Tests the service started the way the system starts it. It adds both handles as overlay windows,
 * and settings and sticky events choose which handle shows and its shape. A handle swipe opens the
 * panel, and start intents map to global actions. Each test but the last starts through start(),
 * which records the controller so stop() can end the service. Handles are read back through
 * NavigationService's shared rightPanel and leftPanel.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.service

import android.accessibilityservice.AccessibilityService
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Vibrator
import android.view.View
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings
import sidebar.ui.SidebarPanel

@RunWith(RobolectricTestRunner::class)
class NavigationServiceTest {
    /**
     * Stays null for the test that builds its own services, and stop() then does nothing.
     */
    private var controller: ServiceController<NavigationService>? = null

    @After
    fun stop() {
        controller?.end()
    }

    private fun start() = startService().also { controller = it }.get()
    /**
     * Getters, so each read takes the handles of the service running in the current test rather
     * than a value captured earlier.
     */
    private val right get() = NavigationService.rightPanel
    private val left get() = NavigationService.leftPanel

    @Test
    fun addsBothHandlesAndShowsTheChosenSideInTheChosenShape() {
        // With edge_position false and shape 0, the test expects only the left handle to show,
        // drawn with default_shape, while both handle windows are added.
        settings("edge_position" to false, "shape" to 0)
        val service = start()
        assertSame(service, NavigationService.instance)
        assertTrue(windows(service).containsAll(listOf(right, left)))
        assertEquals(View.VISIBLE, left.visibility)
        assertEquals(View.GONE, right.visibility)
        assertTrue(isDrawable(left.findViewById<View>(R.id.llLeft).background, R.drawable.default_shape))
    }

    @Test
    fun settingChangesApplyAtOnce() {
        val service = start()
        assertEquals(View.VISIBLE, right.visibility)
        // Written after start, so the running service must pick the change up. With
        // edgeserviceswitchon at 2 the right handle hides, and at 0 with edge_position false the
        // left one shows.
        settings("edgeserviceswitchon" to 2)
        assertEquals(View.GONE, right.visibility)
        settings("edgeserviceswitchon" to 0, "edge_position" to false)
        assertEquals(View.VISIBLE, left.visibility)
        assertEquals(View.GONE, right.visibility)

        // Overlay permission is granted and ActivityManager reports the service as running before
        // the shape change. Both handles are then expected to take shape_rectangle.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(service.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(service, NavigationService::class.java) }))
        settings("shape" to 4)
        assertTrue(isDrawable(left.findViewById<View>(R.id.llLeft).background, R.drawable.shape_rectangle))
        assertTrue(isDrawable(right.findViewById<View>(R.id.llRight).background, R.drawable.shape_rectangle))
    }

    @Test
    fun stickyEventPicksTheSideUnlessSwitchedOff() {
        start()
        // The sticky strings "false" and "true" switch the shown handle to left and right. Once
        // edgeserviceswitchon is 2, a further event leaves both hidden.
        EventBus.getDefault().postSticky("false")
        assertEquals(View.VISIBLE, left.visibility)
        assertEquals(View.GONE, right.visibility)
        EventBus.getDefault().postSticky("true")
        assertEquals(View.GONE, left.visibility)
        assertEquals(View.VISIBLE, right.visibility)
        settings("edgeserviceswitchon" to 2)
        EventBus.getDefault().postSticky("false")
        assertEquals(View.GONE, left.visibility)
        assertEquals(View.GONE, right.visibility)
    }

    @Test
    fun handleSwipeOpensThePanelAndVibratesWhenAsked() {
        settings("vibrate" to true, "apps" to "true")
        val service = start()
        val panel = openPanel(right = true)
        assertTrue(windows(service).contains(panel))
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.layout1).visibility)
        assertEquals(100L, shadowOf(service.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun leftHandleOpensTheLeftPanelWithoutVibrating() {
        settings("edge_position" to false, "apps" to "true")
        val service = start()
        val panel = openPanel(right = false)
        assertTrue(windows(service).contains(panel))
        // No vibrate setting, so the shadow vibrator records 0 ms. Three windows means the two
        // handles plus the panel.
        assertEquals(0L, shadowOf(service.getSystemService(Vibrator::class.java)).milliseconds)
        assertEquals(3, windows(service).size)
    }

    @Test
    fun startedWithAnActionPerformsTheGlobalAction() {
        val actions = mapOf(
            "convenient_touch_ACTION_BACK" to AccessibilityService.GLOBAL_ACTION_BACK,
            "convenient_touch_EXPAND_NOTIFICATION" to AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS,
            "convenient_touch_RECENT" to AccessibilityService.GLOBAL_ACTION_RECENTS,
            "convenient_touch_ACTION_NOTIFICATION" to AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS,
            "convenient_touch_ACTION_POWER" to AccessibilityService.GLOBAL_ACTION_POWER_DIALOG)
        for ((action, global) in actions) {
            // Started with the action intent and without onServiceConnected. Each action must
            // yield exactly one matching global action, and destroy ends that service before the
            // next is built.
            val c = Robolectric.buildService(NavigationService::class.java, Intent(action)).create().startCommand(0, 1)
            assertEquals(listOf(global), shadowOf(c.get()).globalActionsPerformed)
            c.destroy()
        }
    }
}
