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
    }
}
