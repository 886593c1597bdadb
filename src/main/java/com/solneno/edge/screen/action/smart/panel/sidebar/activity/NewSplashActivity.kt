/*
 * Shows a splash screen that plays a bundled video while an interstitial ad loads, then opens
 * MainActivity. onCreate starts a 7-second fallback SplashTimer and the ad load together.
 * Whichever finishes first, the load callback or the timer's onFinish, calls callActivityWithAd,
 * and the adCallbackStarted flag lets only the first call show the ad and navigate. The timer is
 * cancelled in onPause and restarted in onResume. The activity also counts app opens and saves
 * screen density and size to SettingsStore and Share.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import ads.AdStatus

import com.example.app.ads.helper.interstitialad.InterstitialAdHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share

import app.dialog.RatingTracker

import prefs.SettingsStore

class NewSplashActivity : AppCompatActivity() {


    /**
     * Set once callActivityWithAd has begun showing the ad, so a later timer finish or ad load
     * cannot show it again.
     */
    private var adCallbackStarted: Boolean = false

    /**
     * True only between onPause and the next onResume, so onResume restarts the timer only after a
     * real pause.
     */
    private var paused: Boolean = false

    private var countDownTimer: SplashTimer? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val logTag: String = "SplashActivity"
    lateinit var mActivity: Activity
    lateinit var mContext: AppCompatActivity
    private var videoView: VideoView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(R.layout.activity_splash_screen)
        mActivity = this
        mContext = self()

        videoView = findViewById(R.id.videoView)
        // Splash video bundled as an app resource
        val uri =
            "android.resource://" + mActivity.packageName + "/" + R.raw.splash_screen
        videoView!!.setVideoURI(Uri.parse(uri))
        videoView!!.requestFocus()
        videoView!!.start()
        // The completion listener only logs, so navigation never waits for the video to end.
        videoView!!.setOnCompletionListener { logCurrentPosition(it) }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val ratingTracker = RatingTracker(this)
        ratingTracker.track()

        // Count how often the app has been opened
        val openCount = SettingsStore.getInt(this, SettingsStore.openCountKey())
        // Adds one to the stored open count on every creation of this activity.
        SettingsStore.putInt(this, SettingsStore.openCountKey(), openCount + 1)
        onPrepare()
        initOrResumeAds()
        bindServicesAsync()
        saveScreenMetrics()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            // CountDownTimer.start() counts from the full duration again, so a pause resets the
            // fallback wait to 7 seconds.
            countDownTimer?.start()
        }
    }

    /**
     * Back presses are ignored, so the splash cannot be left before navigation.
     */
    override fun onBackPressed() {}

    fun initOrResumeAds() {
        if (!adCallbackStarted) {
            initAds()
        } else {
            countDownTimer?.start()
        }
    }

    fun initAds() {
        // Fallback: move on when the ad has not loaded in time
        startCountDown(7000)
        Log.e(logTag, "initAds: Ads Loading")
        InterstitialAdHelper.load(
            mContext,
            configuration = AdStatus(this).shouldShowAds()
        ) {
            Log.e(logTag, "initAds: Ad Loaded")
            callActivityWithAd()
        }
    }

    fun onPrepare() {
    }

    private fun callActivityWithAd() {
        countDownTimer?.cancel()
        // Nulling the timer stops onPause, onResume and initOrResumeAds from touching a timer
        // whose work is already done.
        countDownTimer = null
        // A second caller, for example a late ad load after the timer fired, only cancels and
        // returns here.
        if (!adCallbackStarted) {
            adCallbackStarted = true
            Log.e(logTag, "callActivityWithAd: Call With Open Ad")
            InterstitialAdHelper.show(
                mContext,
                configuration = AdStatus(this).shouldShowAds()
            ) { _, isShowFullScreenAd ->
                Log.e(logTag, "callActivityWithAd: isShowFullScreenAd::$isShowFullScreenAd")
                // Navigation happens in the show callback, whether or not a full-screen ad was
                // actually shown.
                startNextActivity()
            }
        }
    }


    private fun startNextActivity() {
        Log.e(logTag, "startNextActivity: ")
        val intent = Intent(this@NewSplashActivity, MainActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        this@NewSplashActivity.startActivity(intent)
        // The splash stays alive for 1.5 s after MainActivity is launched and then finishes
        // itself.
        Handler(Looper.getMainLooper()).postDelayed({
            finishActivity()
        }, 1500)
    }


    fun bindServicesAsync() {
        runOnUiThread {
            bindServices()
        }
    }

    private fun bindServices() {
        try {
            Log.e(logTag, "bindServices: try")
        } catch (e: Exception) {
            Log.e(logTag, "initBillingClient: " + e.message)
        }
    }

    fun startCountDown(time: Long) {
        // Cancelling any earlier timer first keeps only one countdown running.
        countDownTimer?.cancel()
        val timer = SplashTimer(time, 1000)
        countDownTimer = timer
        timer.start()
    }

    fun self(): AppCompatActivity {
        return this
    }

    private fun logCurrentPosition(mediaPlayer: MediaPlayer) {
        Log.e("VideoView", "currentPosition: " + mediaPlayer.currentPosition)
    }

    private fun finishActivity() {
        finish()
    }

    fun saveScreenMetrics() {
        val density = resources.displayMetrics.density
        SettingsStore.putFloat(this, "density", density)
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        // Point holds the default display's size in pixels, kept in Share for in-memory use and in
        // SettingsStore for persistence.
        Share.screenWidth = point.x
        Share.screenHeight = point.y
        SettingsStore.putInt(mActivity, "screen_width", Share.screenWidth)
        SettingsStore.putInt(mActivity, "screen_height", Share.screenHeight)
        Log.e("DDDIMENS", "height" + Share.screenHeight)
        Log.e("DDDIMENS", "width" + Share.screenWidth)
    }

    private inner class SplashTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * A copy of the duration, kept so onTick can work out the elapsed time.
         */
        private val totalMillis: Long = millisInFuture

        override fun onFinish() {
            Log.e(logTag, "countDownTimer: onFinish")
            callActivityWithAd()
        }

        override fun onTick(millisUntilFinished: Long) {
            Log.e(
                logTag,
                "onTick: Time::" + ((totalMillis - millisUntilFinished) / 1000 + 1)
            )
        }
    }

}
