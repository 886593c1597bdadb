/*
 * Runs the splash screen: onCreate plays a bundled video, saves screen size, density and a launch
 * counter to SettingsStore, then starts the billing client with this activity as its purchase
 * listener. When billing setup reports back, a delayed runnable on the handler shows an
 * interstitial and opens MainActivity. The paused flag and pendingRunnable are shared by the
 * lifecycle callbacks. Pausing or stopping cancels the pending runnable, and the next resume goes
 * to the interstitial right away, so leaving the screen never skips navigation.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import ads.AdStatus
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.app.ads.helper.interstitialad.InterstitialAdHelper
import com.example.app.ads.helper.purchase.ProductPurchaseHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.SettingsStore

class SplashScreenActivityOld : AppCompatActivity(), ProductPurchaseHelper.ProductPurchaseListener {

    /**
     * Set by onPause, onStop and onDestroy and cleared by onResume; it decides whether resume
     * navigates at once and whether billing setup schedules anything.
     */
    var paused: Boolean = false

    /**
     * Only the latest scheduled runnable is kept, and it is what the lifecycle callbacks remove
     * from the handler.
     */
    var pendingRunnable: Runnable? = null
    var initialized = false
    private lateinit var videoView: VideoView
    val tag = "TAG"
    val handler: Handler = Handler()

    /**
     * On connect, the stored ad-removal flag picks a delay; on disconnect, the 5000 ms delay is
     * used.
     */
    var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            checkPurchaseAndProceed()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.e("checkLoadAds:", "onServiceDisconnected")
            scheduleNextScreen()
        }

    }

    companion object {

        /**
         * Static reference to the newest splash instance; onCreate assigns it before the
         * dimensions are saved, which read it as their context.
         */
        lateinit var mActivity: Activity
    }

    /**FirebaseAnalytics*/
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private fun initScreenDimensions() {
        val display = windowManager.defaultDisplay
        val screenSize = Point()
        display.getSize(screenSize)

        // The width goes into screenWidth and the height into screenHeight; a 1080 x 2340 display
        // saves screen_width 1080 and screen_height 2340.
        Share.screenWidth = screenSize.x
        Share.screenHeight = screenSize.y

        // Reading these values later depends on the keys "screen_width" and "screen_height" used
        // here.
        SettingsStore.putInt(
            SplashScreenActivityOld.mActivity, "screen_width", Share.screenWidth
        )

        SettingsStore.putInt(
            SplashScreenActivityOld.mActivity, "screen_height", Share.screenHeight
        )

        Log.e("DDDIMENS", "height" + Share.screenHeight)
        Log.e("DDDIMENS", "width" + Share.screenWidth)

        // Billing starts only after the dimensions are stored, so the later navigation always sees
        // them saved.
        postBindServices()
    }

    private fun postBindServices() {
        runOnUiThread {
            try {

                Log.e(tag, "bindServices: try")
                // This activity is both the context and the listener, so onBillingSetupFinished
                // and the purchase callbacks below arrive here.
                ProductPurchaseHelper.initBillingClient(
                    this, this
                )
            } catch (e: Exception) {
                Log.e(tag, "initBillingClient: " + e.message)
            }
        }
    }

    private fun initDisplay() {
        initialized = true
        initScreenDimensions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // requestWindowFeature has to come before setContentView, so the window flags are set
        // before super.onCreate and the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // Must stay above the video URI and initDisplay, which both read mActivity.
        mActivity = this
        videoView = findViewById(R.id.videoView)

        // Opening the video file from the app's resources
        val uri = "android.resource://" + mActivity.packageName + "/" + R.raw.splash_screen
        videoView.setVideoURI(Uri.parse(uri))
        videoView.requestFocus()
        videoView.start()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        initDisplay()
        // The stored count goes up by one on each creation, so a stored 3 becomes 4.
        val noOfLaunch = SettingsStore.getInt(
            this,
            SettingsStore.launchCountKey()
        ) + 1
        SettingsStore.putInt(
            this, SettingsStore.launchCountKey(), noOfLaunch
        )

        val density = resources.displayMetrics.density
        SettingsStore.putFloat(
            this, "density", density
        )
    }

    override fun onPurchaseHandled() {


    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks the screen as left, so a late billing callback does not schedule navigation.
        paused = true
        if (handler != null) {
            pendingRunnable?.let { handler.removeCallbacks(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        if (handler != null) {
            pendingRunnable?.let { handler.removeCallbacks(it) }
        }
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // After the first onCreate the flag is false, so only a return from pause or stop shows
        // the interstitial here.
        if (paused) {
            paused = false
            showInterstitialAndNavigate()
        }

    }

    override fun onStop() {
        super.onStop()
        paused = true
        if (handler != null) {
            pendingRunnable?.let { handler.removeCallbacks(it) }
        }
    }


    private fun checkPurchaseAndProceed() {
        Log.e("checkLoadAds: ", "in-app purchase")
        val prefs = SettingsStore
        if (prefs.contains(
                applicationContext, "IS_ADS_REMOVED"
            )
        ) {
            // With the flag stored as true, ads are treated as removed and the 1000 ms path is
            // taken; a missing key or a false value goes to showAdsIfNeeded.
            if (!prefs.getBoolean(
                    applicationContext, "IS_ADS_REMOVED"
                )
            ) {

                showAdsIfNeeded(false)
            } else {

                scheduleQuickNextScreen()
            }
        } else {

            showAdsIfNeeded(false)
        }
    }

    fun showAdsIfNeeded(show: Boolean) {
    }


    private fun showInterstitialAndNavigate() {

        // The last argument comes from AdStatus; the callback runs once the ad step ends and
        // ignores both of its values.
        InterstitialAdHelper.showInterstitialAd(
            this, false, AdStatus(applicationContext).shouldShowAds()
        ) { _, _ ->
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return to it.
            finish()
        }
    }

    private fun scheduleNextScreen() {
        pendingRunnable = Runnable { showInterstitialAndNavigate() }
        // The runnable is stored before posting so onPause or onStop can cancel it within the 5000
        // ms.
        handler.postDelayed(pendingRunnable!!, 5000)
    }

    private fun scheduleQuickNextScreen() {
        pendingRunnable = Runnable { showInterstitialAndNavigate() }
        handler.postDelayed(pendingRunnable!!, 1000)
    }

    override fun onPurchased(purchase: Purchase) {


    }

    override fun onProductIdReceived(productId: String) {

    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {

        // A response code of 0 is a successful setup; any other code is only logged, and
        // navigation is scheduled in both cases. While paused nothing is scheduled: resume
        // navigates.
        if (billingResult.responseCode != 0) {
            CoroutineScope(
                Dispatchers.Main
            ).launch {
                Log.i(tag, "onBillingSetupFinished: IN_APP_BILLING | Else")
            }
        }
        // Setup ends the wait either way; a pause before this callback leaves onResume to navigate
        // instead.
        if (!paused) scheduleNextScreen()
    }

}
