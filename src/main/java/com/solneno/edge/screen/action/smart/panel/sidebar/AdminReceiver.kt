/*
 * A device admin receiver that only shows short toasts when admin rights are turned on or off, and
 * supplies a warning text when the user asks to turn them off.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class AdminReceiver : DeviceAdminReceiver() {
    fun showToast(context: Context, msg: CharSequence) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }


    override fun onDisabled(context: Context, intent: Intent) {
        showToast(context, "Device Admin: disabled")
    }

    override fun onEnabled(context: Context, intent: Intent) {
        showToast(context, "Device Admin: enabled")
    }

    /**
     * Android shows the returned text to the user as a warning before this admin is disabled.
     */
    override fun onDisableRequested(context: Context, intent: Intent): CharSequence {
        return "This is an optional message to warn the user about disabling."
    }

}
