/*
 * Applies a brightness value passed in its intent to its own window, then closes itself half a
 * second later. onCreate creates ConfigHandler on the main looper and writes the float extra into
 * the window's screenBrightness. It then posts message 1 with a 500 ms delay, and ConfigHandler
 * answers that message with finishAffinity. The companion reads the system brightness setting
 * separately, without touching the window.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.common

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics

class BrightnessConfigActivity : Activity() {
    val viewCache = mutableMapOf<Int, View?>()
    lateinit var analytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        analytics = FirebaseAnalytics.getInstance(this)
        // handler is lateinit and has to be assigned before the delayed message is posted below.
        handler = ConfigHandler(this)
        // A missing extra gives 0f, which the window takes as the darkest override, not as the
        // default brightness.
        val brightness = intent.getFloatExtra("brightness value", 0f)

        val lp = window.attributes
        lp.screenBrightness = brightness
        window.attributes = lp

        Log.e("TAG", "initBrightness: onCreate:" + brightness)
        // The override applies only while the window is shown, so the screen stays for half a
        // second and then ConfigHandler finishes it.
        handler.sendEmptyMessageDelayed(1, 500)
    }

    override fun onResume() {
        super.onResume()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    lateinit var handler: Handler

    /**
     * Only what == 1 acts, calling finishAffinity, which finishes this activity and the ones below
     * it in the task that share its affinity.
     */
    class ConfigHandler(val activity: BrightnessConfigActivity) :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            Log.e("TAG", "initBrightness: handleMessage:" + msg)
            if (msg.what == 1) {
                activity.finishAffinity()
            }
            super.handleMessage(msg)

        }
    }

    companion object BrightnessReader {

        /**
         * Uses the application context's resolver and returns 255 when SCREEN_BRIGHTNESS is absent
         * from the system settings.
         */
        fun readSystemBrightness(context: Context): Int {
            val resolver = context.applicationContext.contentResolver
            return Settings.System.getInt(
                resolver,
                Settings.System.SCREEN_BRIGHTNESS,
                255
            )
        }
    }

}
