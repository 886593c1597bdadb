/*
 * Opens PrivacyPolicyActivity from the clicked view's context, reacting through the single-click
 * base listener's onSingleClick.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.content.Intent
import android.view.View

import listener.OnSingleClickListener

internal class PolicyClickListener : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        v.context.startActivity(Intent(v.context, PrivacyPolicyActivity::class.java))
    }

}
