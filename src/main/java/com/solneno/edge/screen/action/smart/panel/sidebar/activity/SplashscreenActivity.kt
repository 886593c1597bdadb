/*
 * Plays a bundled splash video, records launch counters and the screen size, then decides which
 * screen comes next. When online it first checks for a forced update, through UpdateTask when
 * isDisabled() is true or a suspending API call otherwise. A model asking for an update shows a
 * blocking dialog. Any other outcome starts billing, updates the counters and arms a delayed
 * openActivityWithAd. The b_2 callback g opens a second route, either a 4-second SplashTimer or,
 * with ads off, startHome, and the shared nextScreenOpened flag makes openActivityWithAd and
 * startHome act only for whichever is called first.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.app.ads.helper.openad.AppOpenAdHelper
import com.example.app.ads.helper.purchase.ProductPurchaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.MyApplication
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import com.solneno.edge.screen.action.smart.panel.sidebar.updatejsonparsing.ForceUpdateModel
import ads.AdStatus
import dialogs.DialogActions
import app.dialog.RatingTracker
import helper.NetworkUtils
import prefs.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess
import app.callback.UpdateCallback
import logging.LogTag
import app.update.ApiClient
import app.update.ForceUpdateStorage
import app.update.UpdateTask
import popup.CustomDialog
import popup.DialogCallback
import app.util.AnalyticsLogger
import app.util.getUpdateUrl
import app.util.isDisabled

/**
 * Implements ProductPurchaseHelper.b_2 so that initBillingClient can pass this activity as the
 * listener; of those callbacks, only g moves the flow on.
 */
class SplashscreenActivity : AppCompatActivity(), ProductPurchaseHelper.b_2 {

    /**
     * mActivity and mContext both hold this activity once onCreate assigns them; being lateinit,
     * reading either before that throws.
     */
    lateinit var mActivity: Activity
    lateinit var mContext: AppCompatActivity
    private var videoView: VideoView? = null
    /**
     * Set by onPause and onStop, and cleared in onResume, where it triggers a restart of
     * splashTimer.
     */
    private var paused: Boolean = false
    /**
     * Non-null only from startSplashTimer until openActivityWithAd clears it; the lifecycle
     * methods use ?. so a missing timer is skipped.
     */
    private var splashTimer: SplashTimer? = null
    /** Set by the first of the update path and the billing path that moves on, so only one does. */
    private var nextScreenOpened = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        this.getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // Loading starts here, at least a second before openActivityWithAd can call
        // AppOpenAdHelper.show.
        AppOpenAdHelper.load(this@SplashscreenActivity, AdStatus(this).shouldShowAds())
        mActivity = this@SplashscreenActivity
        mContext = self

        System.gc()
        Runtime.getRuntime().gc()
        AnalyticsLogger.logEvent(this@SplashscreenActivity, resources.getString(R.string.feat_splash_activity_show))

        RatingTracker(this@SplashscreenActivity).track()
        // The free-trial count is raised here and again in updateScreenCount, so a launch that
        // reaches runLetsGo or proceedAfterUpdateCheck adds 2 (for example 5 becomes 7).
        SettingsStore.putInt(
            self,
            SettingsStore.freeTrialCountKey(), SettingsStore.getInt(self, SettingsStore.freeTrialCountKey()) + 1
        )
        videoView = findViewById<VideoView>(R.id.videoView)
        // The android.resource URI points VideoView at R.raw.splash_screen inside the APK; the
        // completion listener only logs, so navigation never waits for the video to end.
        val videoURL = "android.resource://" + mActivity.packageName + "/" + R.raw.splash_screen
        videoView!!.setVideoURI(Uri.parse(videoURL))
        videoView!!.requestFocus()
        videoView!!.start()
        videoView!!.setOnCompletionListener(MediaPlayer.OnCompletionListener { mediaPlayer -> Log.e("VideoView", "currentPosition: " + mediaPlayer.currentPosition) })
        // Must run after mActivity is assigned, because it writes the width and height through
        // mActivity.
        setupScreenDimensions()

        // Online with isDisabled() goes through UpdateTask, online otherwise through a coroutine,
        // and offline skips the update check entirely.
        if (NetworkUtils.isConnected(mActivity)) {
            if (isDisabled()) {
                val appVersion = "2.2".toDouble()
                val apkVersionUrl: String =
                    mContext.getUpdateUrl() + "ApkVersion"
                val packageName = this@SplashscreenActivity.packageName

                // URL, package name and version go in as the task's three arguments;
                // THREAD_POOL_EXECUTOR lets it run in parallel instead of on the serial default
                // queue.
                UpdateTask(object : UpdateCallback {
                    // The raw response is stored first and the model is read back from
                    // ForceUpdateStorage; the !! throws if that read returns null.
                    // applyForceUpdateModel posts its UI work itself, so it works whichever thread
                    // calls this.
                    override fun onSuccess(response: String) {
                        // 1. Save only
                        with(ForceUpdateStorage) { saveForceUpdate(response) }

                        // 2. Load model from storage
                        val model = with(ForceUpdateStorage) { getForceUpdate() }!!

                        // 3. Apply force-update logic
                        applyForceUpdateModel(model)
                    }

                    // A failed check is treated like "no update needed": billing starts, the
                    // counters update, and openActivityWithAd is armed after 3 s when online or 1
                    // s otherwise.
                    override fun onFailure(message: String) {
                        startBillingInit()
                        runLetsGo()

                        if (NetworkUtils.isConnected(this@SplashscreenActivity)) {
                            Handler().postDelayed({ openAdAfterDelayLong() }, 3000)
                        } else {
                            Handler().postDelayed({ openAdAfterDelayShort() }, 1000)
                        }
                    }


                }).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    apkVersionUrl, packageName, appVersion.toString()
                )

            } else {
                // The coroutine is not tied to the activity lifecycle and may still be running
                // after the activity finishes; awaitForceUpdateStatus moves to Dispatchers.IO
                // itself.
                GlobalScope.launch {
                    awaitForceUpdateStatus()
                }
            }
        } else {
            startBillingInit()
            postEmptyUiTask()
            runLetsGo()
            if (NetworkUtils.isConnected(this)) {
                Handler().postDelayed({ openAdAfterDelayLong() }, 3000)
            } else {
                Handler().postDelayed({ openAdAfterDelayShort() }, 1000)
            }
        }
    }

    /**
     * Stores the density and the display size in pixels both in SettingsStore ("density",
     * "screen_width", "screen_height") and in Share's static fields.
     */
    private fun setupScreenDimensions() {
        val metrics = resources.displayMetrics
        val density = metrics.density
        SettingsStore.putFloat(this, "density", density)

        val defaultDisplay = windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)

        Share.screenWidth = size.x
        Share.screenHeight = size.y

        SettingsStore.putInt(mActivity, "screen_width", Share.screenWidth)
        SettingsStore.putInt(mActivity, "screen_height", Share.screenHeight)

        Log.e("DDDIMENS", "height" + Share.screenHeight)
        Log.e("DDDIMENS", "width" + Share.screenWidth)
    }

    private val self: AppCompatActivity
        get() = this@SplashscreenActivity

    private fun doNothing() {
        // Empty function (intentionally does nothing)
    }

    /**
     * Sets MyApplication.interstitialShowing before showing the dialog. Neither button starts
     * billing or a timer, so the splash never moves on from here: positive closes the task with
     * finishAffinity, and negative calls DialogActions.onExitNoClicked and then finishes.
     */
    private fun showUpdateRequiredDialog() {
        MyApplication.interstitialShowing = true
        CustomDialog.showExitDialog(
            this@SplashscreenActivity,
            getString(R.string.mah_update_required),
            getString(R.string.mah_update_message),
            getString(R.string.mah_update_positive),
            getString(R.string.mah_update_negative),
            "fonts/NexaRegular.otf",
            object : DialogCallback {
                override fun onPositiveClick() {
                    super.onPositiveClick()
                    finishAffinity()
                }

                override fun onNegativeClick() {
                    DialogActions.onExitNoClicked(this@SplashscreenActivity)
                    finish()
                }
            }
        )
    }



    /**
     * Used on the paths that arm their own delayed openActivityWithAd; only the counters are
     * updated here.
     */
    private fun runLetsGo() {
        updateScreenCount()
    }

    /**
     * Always reached through runOnUiThread, because Handler() with no arguments binds to the
     * calling thread's Looper, and the IO thread has none.
     */
    private fun proceedAfterUpdateCheck() {
        updateScreenCount()

        if (NetworkUtils.isConnected(this)) {
            Handler().postDelayed({
                openAdAfterDelay()
            }, 3000)
        } else {
            Handler().postDelayed({
                openAdAfterShortDelay()
            }, 1000)
        }
    }

    private fun openAdAfterDelay() {
        openActivityWithAd()
    }

    private fun openAdAfterShortDelay() {
        openActivityWithAd()
    }

    /**
     * This activity is passed both as context and as the b_2 listener. Any exception is only
     * logged, and the delayed openActivityWithAd still moves the splash on.
     */
    private fun initBillingClient() {
        try {
            ProductPurchaseHelper.u(this@SplashscreenActivity,this@SplashscreenActivity)
        } catch (exception: Exception) {
            Log.e(LogTag.get(), "initBillingClient: " + exception.message)
        }
    }

    /**
     * Ticks do nothing, and only onFinish acts; calling start() again after a cancel runs the full
     * duration from the beginning.
     */
    inner class SplashTimer(
        millis: Long,
        interval: Long
    ) : CountDownTimer(millis, interval) {

        override fun onFinish() {
            openActivityWithAd()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * s and t are empty and Q only logs, so none of them affects navigation.
     */
    override fun s(productId: String) {}
    override fun Q() {
        Log.e(LogTag.get(), "onProductAlreadyOwn: janeDoe")
    }
    override fun t(purchase: Purchase) {}
    /**
     * Passes mContext and a callback to ProductPurchaseHelper.A; that callback leads to
     * redirectToNextActivity.
     */
    override fun g(billingResult: BillingResult) {
        Log.e(LogTag.get(), "onProductAlreadyOwn: onBillingSetupFinished")
        ProductPurchaseHelper.A(mContext) {
            runRedirectToNextActivity()
        }
    }

    private fun runRedirectToNext() {
            redirectToNext()
    }

    /**
     * The stored screen count is read but never written here; it only sets the threshold cnt that
     * resets the subs count.
     */
    private fun updateScreenCount() {
        val screenCount =
            SettingsStore.getInt(self, SettingsStore.screenCountKey())
        Log.d(LogTag.get(), "letsGo: screenCount: $screenCount")
        val freeTrialCount =
            SettingsStore.getInt(self, SettingsStore.freeTrialCountKey()) + 1
        val isUserSubscribed =
            SettingsStore.getBoolean(self, SettingsStore.subscribedKey(), false)


        // With screenCount 0, cnt is 2 for a user who is not subscribed and 3 for one who is.
        val cnt = if (isUserSubscribed) {
            SettingsStore.getInt(self, SettingsStore.screenCountKey()) + 3
        } else {
            SettingsStore.getInt(self, SettingsStore.screenCountKey()) + 2
        }

        Log.e(LogTag.get(), "onCreate: testtt --> sub_cnt " + cnt)

        SettingsStore.putInt(
            self, SettingsStore.freeTrialCountKey(),
            freeTrialCount
        )



        val subsCount =
            SettingsStore.getInt(self, SettingsStore.subsCountKey()) + 1
        // With cnt 2 and a stored subs count of 1, subsCount becomes 2 and matches, so subscribed
        // is cleared and 2 is stored. On the next launch, 3 does not match and 3 is stored.
        val subCnt: Int = if (subsCount == cnt) {
            SettingsStore.putBoolean(
                self,
                SettingsStore.subscribedKey(),
                false
            )
            2
        } else {
            subsCount
        }
        SettingsStore.putInt(
            self,
            SettingsStore.subsCountKey(), subCnt
        )
    }

    /**
     * Queues doNothing on the UI thread; no state changes.
     */
    private fun postEmptyUiTask() {
        runOnUiThread { doNothing() }
    }

    /**
     * await() suspends until checkVersion answers. A successful response with a body goes to
     * applyForceUpdateModel, and an unsuccessful one, an empty body or any exception takes the
     * same route as "no update needed".
     */
    private suspend fun awaitForceUpdateStatus() {
        withContext(Dispatchers.IO) {
            try {
                val updateService = ApiClient().getServiceForActivity(mContext)
                val pkgName = packageName
                val appVersion = "2.2".toDouble()

                val response = updateService.checkVersion(
                    pkgName,
                    appVersion
                ).await()

                if (response.isSuccessful && response.body() != null) {
                    val model = response.body()!!
                    applyForceUpdateModel(model)
                } else {
                    startBillingInit()
                    postEmptyUiTask()
                    runOnUiThread { proceedAfterUpdateCheck() }
                }

            } catch (e: Exception) {
                startBillingInit()
                postEmptyUiTask()
                runOnUiThread { proceedAfterUpdateCheck() }
            }
        }
    }
    /**
     * Called from the IO coroutine or the UpdateTask callback, so each UI step is posted with
     * runOnUiThread. When an update is needed, billing never starts and no delay is armed.
     */
    private fun applyForceUpdateModel(model: ForceUpdateModel) {
        if (model.is_need_to_update) {
            Log.i(LogTag.get(), "is_need_to_update: true")
            runOnUiThread { showUpdateRequiredDialog() }
        } else {
            Log.e(LogTag.get(), "is_need_to_update: false")
            startBillingInit()
            postEmptyUiTask()
            runOnUiThread { proceedAfterUpdateCheck() }
        }
    }

    /**
     * Both branches open the main screen and differ only in the log text.
     */
    private fun redirectToNext() {
        if (AdStatus(self).shouldShowAds()) {
            Log.e(LogTag.get(), "redirectToNext: countryName if ")
            startMainActivity()
        } else {
            Log.e(LogTag.get(), "redirectToNext: countryName  else ")
            startMainActivity()
        }




    }

    /**
     * Launches through mActivity with request code 999 and a fade transition, and this activity is
     * not finished here. onActivityResult acts only on code 1001.
     */
    private fun startMainActivity() {
        val intent = MainActivity.createIntent(this@SplashscreenActivity)
        mActivity.startActivityForResult(intent, 999)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The timer is cancelled and cleared first, so onResume has no timer left to restart, and only
     * the first call navigates. The premium screen is shown only while
     * ads are on and the stored subs count is below 3. Otherwise this hands off to
     * AppOpenAdHelper.
     */
    private fun openActivityWithAd() {
        // Cancel any running splash timer
        splashTimer?.cancel()
        splashTimer = null
        if (nextScreenOpened) return
        nextScreenOpened = true
        // The subs count is read after updateScreenCount has run. On a first launch where the
        // stored count becomes 1, the premium screen opens; at 3 or more, or with ads off,
        // AppOpenAdHelper takes over.
        if (AdStatus(this).shouldShowAds() && SettingsStore.getInt(this, SettingsStore.subsCountKey()) < 3) {
            Log.e(
                LogTag.get(),
                "openActivityWithAd: default selection iff  -> " + SettingsStore.getInt(
                    this,
                    SettingsStore.subsCountKey()
                )
            )
            // Missing keys default to "false", so on a count of exactly 1 with none of the six
            // features chosen, "apps" is set as the default selection.
            if (SettingsStore.getInt(this, SettingsStore.subsCountKey()) == 1) {
                if (SettingsStore.getString(this, "apps", "false")
                        .equals("false") && SettingsStore.getString(this, "contacts", "false")
                        .equals("false")
                    && SettingsStore.getString(this, "quick_settings", "false")
                        .equals("false") && SettingsStore.getString(this, "calendar", "false")
                        .equals("false")
                    && SettingsStore.getString(this, "music_player", "false")
                        .equals("false") && SettingsStore.getString(this, "calculator", "false")
                        .equals("false")
                ) {
                    SettingsStore.putString(this, "apps", "true")
                    Log.e(LogTag.get(), "openActivityWithAd: default selection -> true")
                }
            }
            startActivity(
                Intent(this, PremiumActivity::class.java).putExtra("FromSplash", true)
            )
            // Finishing removes the splash from the back stack, so going back from the premium
            // screen does not return here.
            finish()
        } else {
            // The callback calls runRedirectToNext directly, without startHome's flag check; the
            // flag is already true at this point.
            AppOpenAdHelper.show(this, AdStatus(this).shouldShowAds()) {
                runRedirectToNext()
            }
        }

    }

    private fun runRedirectToNextActivity() {
        redirectToNextActivity()
    }

    /**
     * With ads on, this waits for the 4-second timer before openActivityWithAd; otherwise it goes
     * through startHome's guard.
     */
    private fun redirectToNextActivity() {
        if (AdStatus(this).shouldShowAds()) {
            startSplashDelay()
        } else {
            startHome("redirectToNextActivity")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(LogTag.get(), "onActivityResult: $resultCode")
        Log.e(LogTag.get(), "onActivityResult: $requestCode")


        // Only request code 1001 with RESULT_OK leads on to the main screen; any other result is
        // just logged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Log.e(LogTag.get(), "redirectToNextActivity:  onActivityResult =>> ")
            runRedirectToNext()
        }
    }

    private fun startSplashDelay() {
        Log.e(LogTag.get(), "startSplashDelay: ======= ")
        // Built and started on the UI thread, so the CountDownTimer's internal handler delivers
        // its callbacks there.
        runOnUiThread { startSplashTimer() }
    }

    private fun startSplashTimer() {
        splashTimer = SplashTimer(4000, 1000)
        splashTimer!!.start()
    }

    /**
     * The from argument is only logged; the flag stops a second call, or a call after
     * openActivityWithAd has run.
     */
    private fun startHome(from: String) {
        if (nextScreenOpened) return
        nextScreenOpened = true
        Log.e(LogTag.get(), "startHome--> " + getWindow().getDecorView().rootView.isShown())
        Log.e(LogTag.get(), "startHome--> from $from")
        runRedirectToNext()
    }

    override fun onResume() {
        super.onResume()
        Log.i(LogTag.get(), "onResume")

        // With ads on, "shape" is raised to at least 2: 0 becomes 2, and 3 stays 3.
        if (AdStatus(this).shouldShowAds()) {
            if (SettingsStore.getInt(
                    this,
                    "shape"
                ) < 2
            ) {
                SettingsStore.putInt(
                    this,
                    "shape",
                    2
                )
            }
        }
        // The edge-service flag is recomputed only when "FirstTime" is already stored as true,
        // since the default is false.
        if (SettingsStore.getBoolean(
                self,
                "FirstTime",
                false
            )
        ) {
            SettingsStore.putBoolean(
                self,
                "FirstTime",
                true
            )
            // "edgeservice" is true only with Share's permission check, overlay permission and an
            // "edgeserviceswitchon" value other than 2 (the default is 0).
            if (Share.isPermissionGranted(this) && Settings.canDrawOverlays(
                    this
                ) && SettingsStore.getIntWithDefault(
                    self,
                    "edgeserviceswitchon", 0
                ) != 2
            ) {
                SettingsStore.putBoolean(
                    self,
                    "edgeservice", true
                )
            } else {
                SettingsStore.putBoolean(
                    self,
                    "edgeservice", false
                )
            }
        }
        // Restarts the timer cancelled in onPause or onStop, from the full 4000 ms.
        if (paused) {
            paused = false
            splashTimer?.start()
        }
        Log.i(LogTag.get(), "onResume finish: " + "redirectToNext")
    }

    /**
     * exitProcess(0) ends the whole process after the default back handling, dropping pending
     * Handler posts and the GlobalScope coroutine.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Log.i(LogTag.get(), "onBackPressed")
        exitProcess(0)
    }

    override fun onPause() {
        super.onPause()
        // The timer object is kept after cancel, so onResume can start it again.
        paused = true
        splashTimer?.cancel()
    }

    override fun onStop() {
        super.onStop()
        paused = true
        splashTimer?.cancel()
    }

    override fun onDestroy() {
        Log.e("AppOpenManager", "onDestroy: Splash ")
        super.onDestroy()
    }

    private fun openAdAfterDelayLong() {
        openActivityWithAd()
    }

    private fun openAdAfterDelayShort() {
        openActivityWithAd()
    }

    /**
     * Callers include the IO coroutine and the UpdateTask callback, so initBillingClient is posted
     * to the UI thread; every path except "update required" reaches this.
     */
    private fun startBillingInit() {
        Log.e(LogTag.get(), "initBilling")
        runOnUiThread { initBillingClient() }
    }

    companion object

}
