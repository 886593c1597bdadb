package sidebar.ui

import android.view.View
import com.solneno.edge.screen.action.smart.panel.sidebar.service.app
import com.solneno.edge.screen.action.smart.panel.sidebar.service.doubleTap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.SwipeGestureListener

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @Test
    fun probe() {
        val v = View(app)
        var n = 0
        v.setOnTouchListener(object : SwipeGestureListener(app) { override fun onDoubleTap() { n++ } })
        doubleTap(v)
        println("doubletaps: $n")
        doubleTap(v)
        println("doubletaps: $n")
    }
}
