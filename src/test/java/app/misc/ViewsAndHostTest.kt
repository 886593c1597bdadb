/*
 * Robolectric view tests without an activity: a CustomViewPager with a two-page stub adapter must
 * take a down event only while paging is on, and both SquareLayout classes must measure height
 * equal to width.
 */
package app.misc

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.PagerAdapter
import com.solneno.edge.screen.action.smart.panel.sidebar.widget.CustomViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewsAndHostTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun viewPagerIgnoresSwipesWhenPagingIsOff() {
        val pager = CustomViewPager(context, null)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 2
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            // Each page is a plain View added to the container and returned as its own key.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(context).also { container.addView(it) }
        }
        pager.measure(exactly(300), exactly(300))
        // The 300 by 300 layout puts the touch at 150,150 inside the pager.
        pager.layout(0, 0, 300, 300)
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150f, 150f, 0)
        assertTrue(pager.onTouchEvent(down))
        pager.setPagingEnabled(false)
        // With paging off, both touch and intercept return false, so the pager neither handles nor
        // steals the gesture.
        assertFalse(pager.onTouchEvent(down))
        assertFalse(pager.onInterceptTouchEvent(down))
    }

    @Test
    fun squareLayoutsTakeTheirWidthAsHeight() {
        for (square in listOf(
            com.example.jdrodi.widgets.SquareLayout(context),
            com.solneno.edge.screen.action.smart.panel.sidebar.gallery.SquareLayout(context)
        )) {
            // Both specs are EXACTLY, so a stock layout would end up 320 by 100; height 320 shows
            // the width wins.
            square.measure(exactly(320), exactly(100))
            assertEquals(320, square.measuredHeight)
        }
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
