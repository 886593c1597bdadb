/*
 * Runs a calculator home-screen widget. updateAllWidgets gives each button a broadcast
 * PendingIntent aimed back at this provider, with a key name as its action, so every tap arrives
 * in onReceive. Calculator keys go to handleKey, which creates the shared companion Calculator on
 * first use and maps each key to a digit id, backspace, clear, equals or an operation. The
 * Calculator reports back through showValue and showExpression, which write the result and the
 * expression into every widget instance. Because the Calculator lives in the companion, its state
 * carries across separate broadcasts in the same process, and onDeleted drops it.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.solneno.edge.screen.action.smart.panel.sidebar.R

import app.calculator.CalcDisplay
import app.calculator.Calculator

import widget.TextViewBinder
import widget.WidgetInitializer

import sidebar.ui.SidebarPanel

class MyWidgetProvider : AppWidgetProvider(), CalcDisplay{

    companion object {
        var calculator: Calculator? = null
    }

    /**
     * The result goes to tv_setValue1, and showExpression writes to tv_setValue2.
     * partiallyUpdateAppWidget merges only this text change, so the click bindings set by
     * updateAllWidgets stay in place.
     */
    override fun showValue(value: String, context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        // When no widget is placed, the id array is empty and nothing is updated.
        val widgetIds = manager.getAppWidgetIds(getComponentName(context))
        for (widgetId in widgetIds) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_calculator)
            TextViewBinder.setText(remoteViews, R.id.tv_setValue1, value)
            manager.partiallyUpdateAppWidget(widgetId, remoteViews)
        }
    }

    override fun showExpression(value: String?, context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val widgetIds = manager.getAppWidgetIds(getComponentName(context))
        for(widgetId in widgetIds) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_calculator)
            TextViewBinder.setText(remoteViews, R.id.tv_setValue2, value)
            manager.partiallyUpdateAppWidget(widgetId, remoteViews)
        }
    }

    /**
     * The component is this provider class, so getAppWidgetIds returns only the instances of this
     * widget.
     */
    fun getComponentName(context: Context): ComponentName {
        return ComponentName(context, MyWidgetProvider::class.java)
    }

    fun updateAllWidgets(context: Context) {
        WidgetInitializer.initialize(context)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(getComponentName(context))

        for (widgetId in widgetIds) {
            // A fresh RemoteViews passed to updateAppWidget replaces the whole layout, so every
            // button binding must be set again on each update.
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_calculator)
            bindBroadcastIntent(context, remoteViews, "decimal", R.id.btn_point)
            bindBroadcastIntent(context, remoteViews, "zero", R.id.btn_zero)
            bindBroadcastIntent(context, remoteViews, "one", R.id.btn_one)
            bindBroadcastIntent(context, remoteViews, "two", R.id.btn_two)
            bindBroadcastIntent(context, remoteViews, "three", R.id.btn_three)
            bindBroadcastIntent(context, remoteViews, "four", R.id.btn_four)
            bindBroadcastIntent(context, remoteViews, "five", R.id.btn_five)
            bindBroadcastIntent(context, remoteViews, "six", R.id.btn_six)
            bindBroadcastIntent(context, remoteViews, "seven", R.id.btn_seven)
            bindBroadcastIntent(context, remoteViews, "eight", R.id.btn_eight)
            bindBroadcastIntent(context, remoteViews, "nine", R.id.btn_nine)
            bindBroadcastIntent(context, remoteViews, "equals", R.id.btn_equals)
            bindBroadcastIntent(context, remoteViews, "plus", R.id.btn_plus)
            bindBroadcastIntent(context, remoteViews, "minus", R.id.btn_minus)
            bindBroadcastIntent(context, remoteViews, "multiply", R.id.btn_multiply)
            bindBroadcastIntent(context, remoteViews, "divide", R.id.btn_devide)
            bindBroadcastIntent(context, remoteViews, "clear", R.id.iv_delete)
            bindActivityIntent(context, remoteViews, R.id.tv_setValue1)
            bindActivityIntent(context, remoteViews, R.id.tv_setValue2)

            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }
    }

    fun bindActivityIntent(context: Context, remoteViews: RemoteViews, viewId: Int) {
        // SidebarPanel is no activity: the tap comes back here as "panel", which opens it the way
        // NavigationService does. Both display views share one PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(context, 0,
            Intent(context, MyWidgetProvider::class.java).setAction("panel"), PendingIntent.FLAG_IMMUTABLE)
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
    }

    fun bindBroadcastIntent(context: Context, remoteViews: RemoteViews, key: String, viewId: Int) {
        val intent = Intent(context, MyWidgetProvider::class.java)
        intent.action = key
        // All buttons share request code 0, but their PendingIntents stay distinct because intent
        // equality includes the action. Each button therefore keeps its own key.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent)

    }

    /**
     * The ids passed in are ignored, and every instance of the widget is rebound.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        updateAllWidgets(context)
    }

    /**
     * Removing any one instance discards the calculator state, even if other instances remain. The
     * next key press then starts a new Calculator.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        calculator = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        // "reset", "factorial", "percent", "power" and "root" are accepted here, but no button
        // bound in updateAllWidgets sends them.
        when(intent.action) {
            "clear",
            "one",
            "zero",
            "two",
            "three",
            "four",
            "five",
            "six",
            "decimal",
            "seven",
            "eight",
            "nine",
            "multiply",
            "divide",
            "equals",
            "plus",
            "minus",
            "reset",
            "factorial",
            "percent",
            "power",
            "root" -> {
                // The action is non-null here because it matched one of the string literals.
                handleKey(intent.action!!, context)
            }
            "panel" -> SidebarPanel().showSidebarPanel(context)
            else -> {
                // Other actions, including the system's widget update and delete broadcasts, go to
                // AppWidgetProvider, which dispatches them to onUpdate and onDeleted.
                super.onReceive(context, intent)
            }
        }
    }

    fun handleKey(key: String, context: Context) {
        // The Calculator keeps whichever provider instance created it as its CalcDisplay. That
        // still works, because showValue and showExpression use only the context they are given.
        if (calculator == null) {
            calculator = Calculator(this, context)
        }

        // For example, a tap on btn_seven sends action "seven", and onReceive passes it here,
        // which calls onDigitPressed(R.id.btn_seven). "decimal" goes through the same digit path
        // with btn_point.
        when (key) {
            "one" -> {
                calculator!!.onDigitPressed(R.id.btn_one)
            }
            "zero" -> {
                calculator!!.onDigitPressed(R.id.btn_zero)
            }
            "two" -> {
                calculator!!.onDigitPressed(R.id.btn_two)
            }
            "three" -> {
                calculator!!.onDigitPressed(R.id.btn_three)
            }
            "four" -> {
                calculator!!.onDigitPressed(R.id.btn_four)
            }
            "five" -> {
                calculator!!.onDigitPressed(R.id.btn_five)
            }
            "six" -> {
                calculator!!.onDigitPressed(R.id.btn_six)
            }
            "seven" -> {
                calculator!!.onDigitPressed(R.id.btn_seven)
            }
            "eight" -> {
                calculator!!.onDigitPressed(R.id.btn_eight)
            }
            "nine" -> {
                calculator!!.onDigitPressed(R.id.btn_nine)
            }
            "decimal" -> {
                calculator!!.onDigitPressed(R.id.btn_point)
            }
            "reset" -> {
                calculator!!.clearAll()
            }
            "clear" -> {
                calculator!!.backspace()
            }
            "equals" -> {
                calculator!!.handleEquals()
            }
            "plus", "minus", "multiply", "divide", "factorial", "percent", "root", "power" -> {
                // Operation keys pass the key string itself, such as "plus" or "root", to the
                // Calculator.
                calculator!!.setOperation(key)
            }
        }
    }
}
