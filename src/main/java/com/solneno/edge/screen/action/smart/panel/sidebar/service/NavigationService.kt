/*
 * Puts two thin overlay strips on the left and right screen edges and turns a swipe on either
 * strip into opening a sidebar through SidebarPanel. onCreate builds both strips and the settings
 * listener, and onServiceConnected then registers that listener. Which strip shows is decided in
 * updateEdgePosition, which is driven by the stored "edge_position" flag, preference changes and
 * sticky String events from EventBus. Start intents whose action contains known substrings are
 * mapped to global accessibility actions. onDestroy detaches the listener, the EventBus
 * subscription and both overlay windows.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.service

import android.accessibilityservice.AccessibilityService
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import app.res.DebugLog
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import utils.DpUtils
import prefs.SettingsStore
import utils.SwipeGestureListener
import java.util.Arrays
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sidebar.ui.SidebarPanel

class NavigationService : AccessibilityService() {
    /**
     * Set to the service itself in onCreate, before the panels are built, because
     * SwipeGestureListener and Share read it.
     */
    private lateinit var context: Context
    /**
     * Index into shapeList, so any stored "shape" value outside 0..4 makes setBackgroundResource
     * throw IndexOutOfBoundsException.
     */
    private var shapeIndex = 0
    private var mode = 2

    private val tag = "TAG"
    private val handler = Handler()
    companion object {
        var serviceEnabled = true

        var instance: NavigationService? = null
        // Held statically so other code can reach the strips, but reading them before onCreate has
        // run throws UninitializedPropertyAccessException.
        lateinit var rightPanel: View
        lateinit var leftPanel: View
    }

    /**
     * position true shows the right strip and false shows the left one. The stored switch value 2
     * overrides both and only hides.
     */
    private fun updateEdgePosition(position: Boolean) {

        Log.e("edgedev","tposition truee "+position+" ---> "+SettingsStore.getInt(this, "edgeserviceswitchon", 0))
        when(SettingsStore.getInt(this, "edgeserviceswitchon", 0)) {
            // The when stops at its first match, so only the right strip is hidden if both are
            // visible.
            2 -> {
                when {
                    rightPanel.visibility == View.VISIBLE -> rightPanel.visibility = View.GONE
                    leftPanel.visibility == View.VISIBLE -> leftPanel.visibility = View.GONE
                }
            }
            else -> {

                when {
                    // The other strip is handed to DebugLog.hide only when it is visible, and this
                    // strip is set VISIBLE only when it is not, so repeated calls with the same
                    // flag change nothing.
                    position -> {
                        if (leftPanel.visibility == View.VISIBLE) {
                            DebugLog.hide(leftPanel)
                            Log.e("abd","tposition"+position)
                        }

                        if (rightPanel.visibility != View.VISIBLE) {
                            rightPanel.visibility = View.VISIBLE
                            Log.e("abd","tposition"+position)
                        }
                    }
                    else -> {
                        if (rightPanel.visibility == View.VISIBLE) {
                            DebugLog.hide(rightPanel)
                            Log.e("abd","tposition"+position)
                        }

                        if (leftPanel.visibility != View.VISIBLE) {
                            leftPanel.visibility = View.VISIBLE
                            Log.e("abd","tposition"+position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs for swipes on the right strip and opens the right-hand edge panel.
     */
    private fun swipeLeft() {
        Log.e(tag, "onSwipeLeft: ")
        // Vibration comes before the gate check, so a swipe that is blocked still vibrates.
        if (Share.isVibratePref(context)) {
            val vibrator =
                getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(100)
        }
        Log.e(tag, "onSwipeLeft:SERVICE $swipeAllowed")
        // swipeAllowed is shared with swipeRight, so a swipe on one edge also blocks the other
        // edge until it is reset.
        if (swipeAllowed) {
            lastSwipeTime = SystemClock.elapsedRealtime()
            sidebarPanel.showEdgeRightPanel(this)
            swipeAllowed = false
            Log.e(tag, "onSwipeLeft:SERVICE ")
        }
        // Posted on every call, even a blocked one. The reset scheduled by the accepted swipe
        // fires 2000 ms later, so at most one panel opens in each of those windows.
        Handler().postDelayed({ swipeAllowed = true }, 2000)

    }

    /**
     * Runs for swipes on the left strip, after a 50 ms delay, and opens the main sidebar panel.
     */
    private fun swipeRight() {
        Log.e(tag, "onSwipeRight: ")
        if (Share.isVibratePref(context)) {
            val vibrator =
                getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(100)
        }
        // lastSwipeTime is only logged here. It does not take part in gating, which is done by
        // swipeAllowed and the delayed reset.
        Log.e("TIMEDIFF", "Time Interval" + (SystemClock.elapsedRealtime() - lastSwipeTime))
        if (swipeAllowed) {
            lastSwipeTime = SystemClock.elapsedRealtime()
            sidebarPanel.showSidebarPanel(this)
            swipeAllowed = false
            Log.e(tag, "onSwipeRight:SERVICE ")
        }
        Handler().postDelayed({ swipeAllowed = true }, 2000)
    }

    private var windowManager: WindowManager? = null
    private var swipeAllowed = true
    private lateinit var sidebarPanel: SidebarPanel
    lateinit var prefListener: SharedPreferences.OnSharedPreferenceChangeListener
    var screenWidth = 0
    private var screenHeight = 0

    /**
     * Time from SystemClock.elapsedRealtime, which keeps counting through deep sleep and is not
     * affected by wall-clock changes.
     */
    private var lastSwipeTime: Long = 0
    private lateinit var rightLayout: LinearLayout
    private lateinit var leftLayout: LinearLayout

    /**
     * Inflates the left strip, sizes and shapes it, wires its swipe detector and adds it as its
     * own overlay window. Needs context, screenHeight and shapeList to be set first.
     */
    @SuppressLint("ClickableViewAccessibility", "WrongConstant")
    private fun createLeftPanel() {
        Log.e("edgedev","left")
        leftPanel =
            LayoutInflater.from(this).inflate(R.layout.layout_left, null)
        leftLayout = leftPanel.findViewById(R.id.llLeft)
        shapeIndex = SettingsStore.getInt(this, "shape", 2)
        leftLayout.setBackgroundResource(shapeList[shapeIndex])
        // Height scales a 700 px strip on a 1920 px screen to the real height, with integer
        // division, e.g. 2400 * 700 / 1920 = 875 px.
        leftLayout.layoutParams.height = screenHeight * 700 / 1920
        leftLayout.layoutParams.width = DpUtils.dpToPx(16)
        leftLayout.setOnTouchListener(object : SwipeGestureListener(context) {
            override fun onSwipe() {
                super.onSwipe()
                // A fresh main-thread Handler delays the sidebar by 50 ms after the gesture.
                Handler()
                    .postDelayed({ swipeRight() }, 50)
            }
        })
        Log.e("VALUE", "onCreate: " + SettingsStore.getValue())
        Log.e("SERVICECONNECTED", "onStartCommand: $windowManager")
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val params: WindowManager.LayoutParams
        // From Android O onward apps must use TYPE_APPLICATION_OVERLAY, and older versions fall
        // back to TYPE_PHONE. FLAG_NOT_FOCUSABLE lets key input stay with the app underneath while
        // the strip still gets touches.
        params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        } else {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        }
        // Pins the window to the left edge at mid-height.
        params.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        windowManager!!.addView(leftPanel, params)
    }

    /**
     * Mirrors createLeftPanel for the right edge, except that the swipe calls swipeLeft at once
     * without the 50 ms delay.
     */
    @SuppressLint("ClickableViewAccessibility", "WrongConstant")
    private fun createRightPanel() {
        Log.e("edgedev","right")
        rightPanel = LayoutInflater.from(this).inflate(R.layout.layout_right, null)
        rightLayout = rightPanel.findViewById(R.id.llRight)
        shapeIndex = SettingsStore.getInt(this, "shape", 2)
        rightLayout.setBackgroundResource(shapeList[shapeIndex])
        rightLayout.layoutParams.height = screenHeight * 700 / 1920
        rightLayout.layoutParams.width = DpUtils.dpToPx(16)

        rightLayout.setOnTouchListener(object : SwipeGestureListener(context) {
            override fun onSwipe() {
                super.onSwipe()
                Log.e("TOUCHCCCCC", "swipeleft")
                swipeLeft()
            }

        })
        Log.e("VALUE", "onCreate: " + SettingsStore.getValue())
        Log.e("SERVICECONNECTED", "onStartCommand: $windowManager")
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val params: WindowManager.LayoutParams
        params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        } else {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        }
        // Pins the window to the right edge at mid-height.
        params.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        windowManager!!.addView(rightPanel, params)
    }

    /**
     * Background drawables indexed by the "shape" preference. The order matters, because the
     * default index 2 selects shape_ellipse.
     */
    private lateinit var shapeList: ArrayList<Int>

    /**
     * Each action is tested with contains, not equality, so any action string holding one of these
     * substrings triggers the matching global action. The checks are independent ifs, so one
     * action could match more than one of them.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.action != null) {
            if (intent.action!!.contains("convenient_touch_ACTION_BACK")) {
                Log.e(tag, "onStartCommand: convenient_touch_ACTION_BACK")
                performGlobalAction(GLOBAL_ACTION_BACK)
            }
            if (intent.action!!.contains("convenient_touch_EXPAND_NOTIFICATION")) {
                Log.e(tag, "onStartCommand: convenient_touch_EXPAND_NOTIFICATION")
                performGlobalAction(GLOBAL_ACTION_QUICK_SETTINGS)
            }
            if (intent.action!!.contains("convenient_touch_RECENT")) {
                Log.e(tag, "onStartCommand: convenient_touch_RECENT")
                performGlobalAction(GLOBAL_ACTION_RECENTS)
            }
            if (intent.action!!.contains("convenient_touch_ACTION_NOTIFICATION")) {
                Log.e(tag, "onStartCommand: convenient_touch_ACTION_NOTIFICATION")
                performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS)
            }
            if (intent.action!!.contains("convenient_touch_ACTION_POWER")) {
                Log.e(tag, "onStartCommand: convenient_touch_ACTION_POWER")
                performGlobalAction(GLOBAL_ACTION_POWER_DIALOG)
            }
            if (intent.action!!.contains("com.ict.convenient_touch_ACTION_QUICK_SETTING")) {

            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onAccessibilityEvent(accessibilityEvent: AccessibilityEvent) {}
    override fun onInterrupt() {}
    /**
     * prefListener is already assigned here because onCreate always runs before
     * onServiceConnected.
     */
    override fun onServiceConnected() {
        super.onServiceConnected()
        Log.d(tag, "onServiceConnected")
        instance = this
        context.getSharedPreferences(SettingsStore.getPrefName(), Context.MODE_PRIVATE).
         registerOnSharedPreferenceChangeListener(
            prefListener
        )
    }

    /**
     * The order is required. context, the screen size and shapeList must exist before the panels
     * are created, and both panels must exist before updateEdgePosition and the EventBus
     * registration touch them.
     */
    override fun onCreate() {
        super.onCreate()
        Log.e("SERVICECONNECTED", "oncreate: ")
        sidebarPanel = SidebarPanel()
        context = this

        screenWidth = this.resources.displayMetrics.widthPixels
        screenHeight = this.context.resources.displayMetrics.heightPixels
        shapeList = ArrayList<Int>(Arrays.asList(R.drawable.default_shape, R.drawable.shape_rounded,
            R.drawable.shape_ellipse, R.drawable.shape_oval, R.drawable.shape_rectangle))

        Log.e("Panelbot", "OVERLAYS")
        createRightPanel()
        createLeftPanel()
        updateEdgePosition(SettingsStore.getBoolean(context, "edge_position", true)
        )
        // Registering the service delivers any sticky String event at once to onMessageEvent,
        // which needs both panels.
        EventBus.getDefault().register(context)
        // Overrides the background chosen from the "shape" setting during panel creation with the
        // index from Share.getShapePref.
        leftLayout.setBackgroundResource(shapeList[Share.getShapePref(context)])
        rightLayout.setBackgroundResource(shapeList[Share.getShapePref(context)])
        // Refreshes edge position and panel shapes whenever the stored settings change
        prefListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            Log.e("panelbot", "shared")
            // Runs for every changed key, not only "edge_position", so the strip visibility is
            // re-applied on any preference write.
            updateEdgePosition(
                SettingsStore.getBoolean(
                    context,
                    "edge_position",
                    true
                )
            )
            when (key) {
                "shape" -> {
                    if (Share.isNavigationServiceRunning(context) && Settings.canDrawOverlays(
                            context
                        )
                    ) {
                        Log.e("panelbot", "shapechange")
                        // Hides the visible strip first, then updateEdgePosition shows the correct
                        // side again, so the new shape appears on a freshly shown strip.
                        when {
                            rightPanel.visibility == View.VISIBLE -> rightPanel.visibility = View.GONE
                            leftPanel.visibility == View.VISIBLE -> leftPanel.visibility = View.GONE
                        }
                        updateEdgePosition(
                            SettingsStore.getBoolean(
                                context,
                                "edge_position",
                                true
                            )
                        )
                        // Inside the listener lambda, this is the service, so the value is read
                        // through the service context.
                        shapeIndex = SettingsStore.getInt(
                            this,
                            "shape",
                            2
                        )
                        rightLayout.setBackgroundResource(
                            shapeList[shapeIndex]
                        )
                        leftLayout.setBackgroundResource(
                            shapeList[shapeIndex]
                        )
                    }
                }
            }
        }

    }

    /**
     * Unregisters the listener and the EventBus subscription first, so no callback can touch the
     * panels after their windows are removed.
     */
    override fun onDestroy() {
        context.getSharedPreferences(SettingsStore.getPrefName(), Context.MODE_PRIVATE)
            .unregisterOnSharedPreferenceChangeListener(prefListener)
        EventBus.getDefault().unregister(context)
        when {
            rightPanel.visibility == View.VISIBLE -> rightPanel.visibility = View.GONE
            leftPanel.visibility == View.VISIBLE -> leftPanel.visibility = View.GONE
        }
        // Both views are removed even when hidden, because GONE only hides a view and it stays
        // attached to the WindowManager.
        windowManager?.removeView(rightPanel)
        windowManager?.removeView(leftPanel)
        Log.e("tag-->>", "disable or clear")
        super.onDestroy()
    }

    /**
     * Sticky String events choose the edge. String.toBoolean returns true only for "true" in any
     * letter case, so every other string, including an empty one, selects the left strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: String) {
        Log.e("Hello","Jarvis")
        // The stored switch value 2 makes the event do nothing, matching the hide-only branch in
        // updateEdgePosition.
        if(SettingsStore.getInt(this, "edgeserviceswitchon", 0) != 2) {
        when {
            !event.toBoolean() -> {
                rightPanel.visibility = View.GONE
                leftPanel.visibility = View.VISIBLE
                Log.e("Hello", "Jarvis1")
            }
            else -> {
                leftPanel.visibility = View.GONE
                rightPanel.visibility = View.VISIBLE
                Log.e("Hello", "Jarvis2")
            }
        }

        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun stopService(name: Intent?): Boolean {
        return super.stopService(name)
    }
}
