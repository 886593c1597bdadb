/*
 * Shared helpers that drive the service and its panel under Robolectric. settings writes the
 * preferences they read, and startService resets static state and starts the service. fling,
 * doubleTap and openPanel feed touches, while idle, rows, windows, isDrawable and nextActivity
 * advance time and inspect results. openPanel relies on startService having cleared
 * SidebarPanel.floatingView. idle and end initialise the panel's animation before running the
 * looper or destroying the service.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.service

import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import prefs.SettingsStore
import sidebar.ui.SidebarPanel
import java.time.Duration

/** Helpers for the tests that run the edge service and its panel from the service's own start. */
internal val app get() = RuntimeEnvironment.getApplication()

/** Writes settings into the store that the service and panel read. */
internal fun settings(vararg pairs: Pair<String, Any>) {
    val edit = app.getSharedPreferences(SettingsStore.getPrefName(), 0).edit()
    // Booleans and Ints keep their type. Anything else, Longs included, is stored as its string,
    // as the pane flags "true" and opacity "80" are.
    for ((key, value) in pairs) when (value) {
        is Boolean -> edit.putBoolean(key, value)
        is Int -> edit.putInt(key, value)
        else -> edit.putString(key, value.toString())
    }
    // commit writes before returning, so a test may assert on a setting's effect right after
    // writing it.
    edit.commit()
}

/** Creates the service as the system does, in a new process: create, then the connection callback. */
internal fun startService(): ServiceController<NavigationService> {
    // Sticky events and the static panel outlive a test. Clearing them keeps an earlier side
    // choice from carrying over, and makes floatingView reflect only this service's panel.
    EventBus.getDefault().removeAllStickyEvents()
    SidebarPanel.floatingView = null
    val controller = Robolectric.buildService(NavigationService::class.java).create()
    // Called by reflection because onServiceConnected is protected on AccessibilityService.
    ReflectionHelpers.callInstanceMethod<Any>(controller.get(), "onServiceConnected")
    return controller
}

internal fun windows(service: NavigationService): List<View> =
    Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views

/**
 * Runs the main looper on. Robolectric's animation runner casts a window's root view's parent to a
 * View and fails on a ViewRootImpl, so the panel's close animation is initialised first here, as
 * the first frame that draws it would do.
 */
internal fun idle(millis: Long = 100) {
    initPanelAnimation()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

internal fun initPanelAnimation() {
    // Initialised once with placeholder sizes. With no panel or no animation, nothing happens.
    SidebarPanel.floatingView?.animation?.let { if (!it.isInitialized) it.initialize(1, 1, 1, 1) }
}

/** Ends the service as the system does, once the panel's animation is ready to run. */
internal fun ServiceController<NavigationService>.end() {
    initPanelAnimation()
    destroy()
}

/** A horizontal fling across [view] from x [from] to x [to]. */
internal fun fling(view: View, from: Float, to: Float) {
    // All three events share the down time, and a move halfway plus an up after 20 ms give a quick
    // stroke at y 100. For example, 12 to -200 moves through -94.
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 100f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, 100f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 100f, 0))
}

/** Two taps at x [x] (inside the panel's column, away from the area outside it that closes it). */
internal fun doubleTap(view: View, x: Float = 200f) {
    val t = SystemClock.uptimeMillis()
    // The second tap starts 100 ms after the first, and each tap lasts 20 ms.
    for (at in listOf(t, t + 100)) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, x, 100f, 0))
    }
}

/** Swipes the handle of one side and returns the panel that opens. */
internal fun openPanel(right: Boolean = true): View {
    // The right handle is flung leftward and the left handle rightward. idle lets the panel open,
    // and the non-null assertion fails if none was made.
    if (right) fling(NavigationService.rightPanel.findViewById(R.id.llRight), 12f, -200f)
    else fling(NavigationService.leftPanel.findViewById(R.id.llLeft), 2f, 200f)
    idle()
    return SidebarPanel.floatingView!!
}

/** Lays a list out so that it binds its rows, and returns them. */
internal fun rows(list: RecyclerView): List<View> {
    // An exact 600 by 2000 measure and layout bind only the rows that fit. childCount counts
    // attached rows, so rows below that height are not returned.
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 600, 2000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/**
 * Drawables from one resource share a constantState. A null drawable compares false, and a missing
 * resource throws at the non-null assertion.
 */
internal fun isDrawable(drawable: Drawable?, res: Int) =
    drawable?.constantState == app.getDrawable(res)!!.constantState

/** Installs a launchable app with a label. */
internal fun installApp(pkg: String, label: String) {
    val pm = shadowOf(app.packageManager)
    val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
    val main = ComponentName(pkg, "$pkg.Main")
    // A pkg.Main activity with a MAIN and LAUNCHER filter makes the package launchable. The apps
    // test expects this component when a row is tapped.
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

/**
 * Each call removes and returns the next recorded start, or null when none is left.
 */
internal fun nextActivity(): Intent? = shadowOf(app).nextStartedActivity
