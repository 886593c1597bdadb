package com.solneno.edge.screen.action.smart.panel.sidebar.service

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PanelProbeTest {
    @Test
    fun probe() {
        val ctx = org.robolectric.RuntimeEnvironment.getApplication()
        ctx.getSharedPreferences(prefs.SettingsStore.getPrefName(), 0).edit().putString("apps", "true").putString("calculator", "true").putBoolean("fullscreen", true).commit()
        val service = Robolectric.buildService(NavigationService::class.java).create().get()
        ReflectionHelpers.callInstanceMethod<Any>(service, "onServiceConnected")
        val wm = service.getSystemService(WindowManager::class.java)
        println("views: " + Shadow.extract<ShadowWindowManagerImpl>(wm).views)
        val handle = NavigationService.rightPanel.findViewById<View>(R.id.llRight)
        println("right vis " + NavigationService.rightPanel.visibility + " left " + NavigationService.leftPanel.visibility)
        val t = SystemClock.uptimeMillis()
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 100f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200f, 100f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50f, 100f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        println("views after: " + Shadow.extract<ShadowWindowManagerImpl>(wm).views)
        val panel = sidebar.ui.SidebarPanel.floatingView!!
        for (id in listOf(R.id.layout1, R.id.layout2, R.id.layout6, R.id.txt_1st, R.id.ivhome, R.id.dots_layout, R.id.edit_Layout1)) println("vis " + ctx.resources.getResourceEntryName(id) + " " + panel.findViewById<View>(id).visibility)
        for (id in listOf(R.id.btn_one, R.id.btn_two, R.id.btn_plus, R.id.btn_three, R.id.btn_equals)) panel.findViewById<View>(id).performClick()
        println("calc " + panel.findViewById<android.widget.TextView>(R.id.tv_setValue2).text)
        val main = panel.findViewById<View>(R.id.main_Constraint_Layout)
        val t2 = SystemClock.uptimeMillis()
        main.dispatchTouchEvent(MotionEvent.obtain(t2, t2, MotionEvent.ACTION_DOWN, 50f, 100f, 0))
        main.dispatchTouchEvent(MotionEvent.obtain(t2, t2 + 10, MotionEvent.ACTION_MOVE, 200f, 100f, 0))
        main.dispatchTouchEvent(MotionEvent.obtain(t2, t2 + 20, MotionEvent.ACTION_UP, 300f, 100f, 0))
        println("after right swipe: panel " + panel.visibility)
        main.dispatchTouchEvent(MotionEvent.obtain(t2+100, t2+100, MotionEvent.ACTION_DOWN, 300f, 100f, 0))
        main.dispatchTouchEvent(MotionEvent.obtain(t2+100, t2 + 110, MotionEvent.ACTION_MOVE, 200f, 100f, 0))
        main.dispatchTouchEvent(MotionEvent.obtain(t2+100, t2 + 120, MotionEvent.ACTION_UP, 50f, 100f, 0))
        for (id in listOf(R.id.layout1, R.id.layout6)) println("vis " + ctx.resources.getResourceEntryName(id) + " " + panel.findViewById<View>(id).visibility)
    }
}
