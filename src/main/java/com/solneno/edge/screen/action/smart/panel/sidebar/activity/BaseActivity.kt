/*
 * Holds an optional progress dialog that callers may assign, and dismisses it if it is showing
 * whenever the activity pauses or is destroyed.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    var progressDialog: ProgressDialog? = null


    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.let {
            if (it.isShowing)
                progressDialog!!.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        progressDialog?.let {
            if (it.isShowing)
                progressDialog!!.dismiss()
        }
    }

}
