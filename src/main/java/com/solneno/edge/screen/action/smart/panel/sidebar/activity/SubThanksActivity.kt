/*
 * Shows a full-screen thank-you screen and reports RESULT_OK to its caller when the user leaves
 * it. onCreate hides the title and status bar. On Android P and later it also lets the layout
 * reach into the display cutout and hides the navigation bar. It then logs a show event and routes
 * the layout's button to the same exit as the back key. Views are looked up through a per-activity
 * cache.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.util.AnalyticsLogger

import com.solneno.edge.screen.action.smart.panel.sidebar.R

import listener.OnSingleClickListener

class SubThanksActivity : AppCompatActivity() {

    val viewCache = mutableMapOf<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before any content is set, which is why this runs
        // ahead of super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        setContentView(R.layout.activity_sub_thanks)
        // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices get just the
        // fullscreen flag set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE
        }
        AnalyticsLogger.logEvent(this, resources.getString(R.string.sub_thanks_screen_show));
        val btnSubTnx = getCachedView(R.id.btn_sub_tnx) as TextView
        // The button calls onBackPressed, so a tap and the back key end up on the same exit path.
        btnSubTnx.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                onBackPressed()
            }
        })
    }

    /**
     * The default back behaviour is replaced, so leaving always reports RESULT_OK and the caller
     * cannot tell a button tap from the back key.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Returns the view with this id and caches the first non-null lookup. A missing id returns
     * null and is looked up again on the next call, because null is never stored.
     */
    fun getCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
}
