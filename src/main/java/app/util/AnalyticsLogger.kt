/*
 * Logs one analytics event whose name and single parameter key both come from the event_name
 * resource, with the given value as the parameter. It also writes the value to logcat, using that
 * name as the tag.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.solneno.edge.screen.action.smart.panel.sidebar.R

object AnalyticsLogger {

    fun logEvent(context: Context, eventValue: String) {
        val eventName = context.resources.getString(R.string.event_name)
        val bundle = Bundle().apply {
            putString(eventName, eventValue)
        }

        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        Log.d(eventName, "Event: $eventValue")
    }
}
