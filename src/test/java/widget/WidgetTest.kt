/*
 * Robolectric tests drive the calculator widget that MyWidgetProvider serves: each test places a
 * fresh widget, taps its buttons on the view the shadow manager inflated, and reads the two
 * display texts back. The @Config line swaps in PartialUpdateShadow, so partial updates reach that
 * same view. place must run first in every test, because it resets the provider's shared
 * calculator and sets id and view, which tap and shown dereference with !!. tap idles the main
 * looper after each click, so work the click posted finishes before the next key or assertion.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.helpers.MyWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/** Robolectric's widget host drops partial updates; this one merges them into the shown views. */
@Implements(AppWidgetManager::class)
class PartialUpdateShadow : ShadowAppWidgetManager() {
    @Implementation
    protected fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) {
        // reapply runs the update's actions on the view already shown for this id instead of
        // inflating a new one, so texts set earlier stay in place.
        views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PartialUpdateShadow::class])
class WidgetTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private var view: View? = null
    private var id = 0

    private fun place() {
        MyWidgetProvider.calculator = null
        id = widgets.createWidget(MyWidgetProvider::class.java, R.layout.widget_calculator)
        view = widgets.getViewFor(id)
    }

    private fun tap(vararg keys: Int) = keys.forEach {
        view!!.findViewById<View>(it).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(id: Int) = view!!.findViewById<TextView>(id).text.toString()

    @Test
    fun placedWidgetAddsSevenAndEight() {
        place()
        assertEquals("0", shown(R.id.tv_setValue1))
        tap(R.id.btn_seven, R.id.btn_plus, R.id.btn_eight, R.id.btn_equals)
        assertEquals("15.0", shown(R.id.tv_setValue1))
        assertEquals("7+8", shown(R.id.tv_setValue2))
    }

    @Test
    fun decimalPointAndClear() {
        place()
        tap(R.id.btn_one, R.id.btn_point, R.id.btn_five)
        assertEquals("1.5", shown(R.id.tv_setValue1))
        tap(R.id.iv_delete)
        assertEquals("1", shown(R.id.tv_setValue1))
    }

    @Test
    fun removingTheWidgetResetsItsCalculator() {
        place()
        tap(R.id.btn_nine)
        // Sends the deletion broadcast straight to the provider for this id; after it, tapping 4
        // must show 4 rather than 94, which shows that the pending 9 was dropped.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
            .setClass(context, MyWidgetProvider::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        tap(R.id.btn_four)
        assertEquals("4", shown(R.id.tv_setValue1))
    }
}
