/*
 * A second device admin receiver that behaves like AdminReceiver and differs only in its toast
 * texts: it shows short toasts on enable and disable, and supplies a warning text when disabling
 * is requested.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class DeviceAdminSample : DeviceAdminReceiver() {
    fun showToast(context: Context, msg: CharSequence) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }


    override fun onDisabled(context: Context, intent: Intent) {
        showToast(context, "Sample Device Admin: disabled")
    }

    override fun onEnabled(context: Context, intent: Intent) {
        showToast(context, "Sample Device Admin: enabled")
    }

    /**
     * Android shows this text to the user before it disables this admin.
     */
    override fun onDisableRequested(context: Context, intent: Intent): CharSequence {

        return "This is an optional message to warn the user about disabling."
    }

}
