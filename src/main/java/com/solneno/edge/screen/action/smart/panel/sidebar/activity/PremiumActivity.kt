/*
 * Shows the monthly subscription offer, fills its price and trial texts from the billing helper,
 * and sends the user onward after a purchase or a close. Each onResume connects the billing helper
 * with this activity as listener. Its setup callback refreshes the texts and only then gives the
 * start-trial button its click listener. The close icon, the back key and, with the right label,
 * the limited-version text all pass through an interstitial to checkExitOrProceed. fromSplash
 * decides whether leaving opens MainActivity or only finishes this screen.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import ads.AdStatus
import app.util.AnalyticsLogger
import listener.OnSingleClickListener

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.app.ads.helper.IconPosition
import com.example.app.ads.helper.interstitialad.InterstitialAdHelper
import com.example.app.ads.helper.placeAd
import com.example.app.ads.helper.purchase.ProductPurchaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.R

import kotlinx.android.synthetic.main.activity_premium.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import prefs.SettingsStore

class PremiumActivity : AppCompatActivity(), ProductPurchaseHelper.Listener {

    /**
     * Read from the FromSplash extra in onCreate; when true, closing or a successful result opens
     * MainActivity instead of only finishing.
     */
    var fromSplash = false

    var trialAvailable = false
    /**
     * Product price as the billing helper gives it; if the lookup throws before it is set, it
     * stays empty and the fallback text starts with "/Month".
     */
    var price = ""
    /**
     * The product's trial period with " trial" appended, shown in the trial price line.
     */
    var trialPeriod = ""
    var productStatus = ""

    val TAG = "PremiumActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature and fullscreen flags are set before super.onCreate and
        // setContentView, because window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)

        // On Android P and later the layout extends into the display cutout with immersive sticky
        // flags, and the ad is placed relative to the close icon only in this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            placeAd(
                constraintMain,
                iv_sub_close,
                IconPosition.LEFT_TO_RIGHT
            )
        }

        //ads
        Log.d(
            TAG,
            "onCreate:AdsManager: " + AdStatus(this).shouldShowAds()
        )

        // Preloads an interstitial, passing whether ads should show, so the close button can
        // display it later.
        InterstitialAdHelper.load(this, AdStatus(this).shouldShowAds()){
            Log.d(TAG, "onCreate: Ad loaded")
        }
        AnalyticsLogger.logEvent(this, resources.getString(R.string.sub_monthly_screen_show))

        if(intent != null){
            fromSplash = intent.getBooleanExtra("FromSplash",false)
        }

        // The stored int under the helper's key chooses the splash layout. A value of 1 also sets
        // the free-key flag to true and shows the limited-version text; any other value hides that
        // text.
        val key_test = SettingsStore.getInt(this, SettingsStore.getKey())
        Log.e(TAG, "onCreate: testtt --> $key_test")

        if (fromSplash) {
            if(key_test == 1){
                SettingsStore.setBoolean(this, SettingsStore.getFreeKey(), true)

                iv_sub_close.visibility = View.VISIBLE
                tv_limited.visibility = View.VISIBLE
            }else{
                iv_sub_close.visibility = View.VISIBLE
                tv_limited.visibility = View.GONE
            }
        }
        else{
            // Outside the splash flow the close icon is always visible and the limited text is
            // relabelled, so its click handler takes the more-plan branch rather than closing.
            iv_sub_close.visibility = View.VISIBLE
            // A missing "isfrom" extra is null, so it never equals "resume" and never throws.
            if(intent.getStringExtra("isfrom")=="resume"){
                tv_limited.visibility = View.GONE
            }
            tv_limited.text = "Click here for more plan"
        }

        // A trial period equal to "Not Found" means no trial and picks the subscribe wording. If
        // findProduct returns null, the !! throws, and the catch hides the month line and falls
        // back to the subscribe wording.
        try {
            price = ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.price
            trialPeriod = ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod+" trial"
            productStatus = ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod
            val testt = ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod
            Log.e(TAG, "onCreate: testtt --> $testt")
            Log.e(TAG, "onCreate: testtt 123 --> ${ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!}")

            if (testt != "Not Found") {
                trialAvailable = true
                tv_month_trial.text = "${price}/Month after FREE $trialPeriod"
                tv_free_trial.text = resources.getString(R.string.start_free_trial)
            } else {
                trialAvailable = false
                tv_month_trial.text = "${price}/Month, cancel anytime"
                tv_free_trial.text = resources.getString(R.string.subscribe_now)
            }
        }catch (e : Exception){
            Log.e(TAG, "onBillingSetupFinished initView: ${e.message}")
            tv_month_trial.visibility = View.GONE
            tv_month_trial.text = "${price}/Month, cancel anytime"
            tv_free_trial.text = resources.getString(R.string.subscribe_now)
        }

        // Closing first shows the interstitial when ads are enabled, then continues to
        // checkExitOrProceed from the ad's completion callback, ignoring both of its arguments.
        iv_sub_close.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                try {
                    intent.getStringExtra("isfrom")
                }catch (e : Exception){

                }
                InterstitialAdHelper.show(
                    this@PremiumActivity,
                    false,
                    AdStatus(this@PremiumActivity).shouldShowAds()
                ){_,_->
                    checkExitOrProceed()
                }


            }
        })

        tv_limited.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // This exact label makes the text act as the close button. Any other label opens
                // MorePlanActivity with request code 121, but only once the billing helper can
                // find the monthly product.
                if(tv_limited.text == "OR TRY LIMITED VERSION"){
                    iv_sub_close.performClick()
                }else{
                    if (ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly") == null) {
                        Toast.makeText(
                            this@PremiumActivity,
                            "Billing client not ready",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        startActivityForResult(
                            Intent(
                                this@PremiumActivity,
                                MorePlanActivity::class.java
                            ), 121
                        )
                    }
                }
            }
        })

        tv_policy.setOnClickListener(PolicyClickListener())
    }

    /**
     * Decides where the user goes after closing. Example: fromSplash is true and there is no
     * isfrom extra, so from becomes "null" (toString of a null extra), which is not "resume", and
     * the else branch opens MainActivity. Any resume origin, or any start outside the splash flow,
     * just finishes.
     */
    private fun checkExitOrProceed() {
        var from = ""
        try {
            from = intent.getStringExtra("isfrom").toString()
        }catch (e : Exception){

        }

        if (!fromSplash && from != "resume") {
            finish()
        } else if(from == "resume") {
            finish()
        }
        else {
            navigateToMainDelayed()

        }
    }

    /**
     * Registers this activity as the billing listener. It is called from every onResume, so a
     * connection is attempted each time the screen returns; failures are only logged.
     */
    private fun initBillingClient() {
        try {
            ProductPurchaseHelper.connect(this, this)
        }catch (e : Exception){
            Log.e(TAG, "initBillingClient: ${e.message}")
        }
    }


    /**
     * Called only after billing setup, so before then this code gives the button no listener. A
     * click logs the subscribe event and shows a toast when the product is not yet known.
     * Otherwise it launches the monthly purchase from a coroutine, and completion comes back
     * through onPurchaseCompleted.
     */
    private fun setupStartTrialClick() {
        findViewById<ConstraintLayout>(R.id.con_start_trial).setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {

                    var monthly_subscribe_btn_click =
                        resources.getString(R.string.sub_monthly_subscribe_btn_click)
                    AnalyticsLogger.logEvent(this@PremiumActivity, monthly_subscribe_btn_click)

                    if (ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly") == null) {
                        Toast.makeText(
                            this@PremiumActivity,
                            "Billing client not ready",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else{
                        GlobalScope.launch {
                            ProductPurchaseHelper.launchPurchase(
                                this@PremiumActivity,
                                "com.edge.screen.subscription.monthly",
                                false
                            )
                        }
                    }

                }


            }
        )
    }

    /**
     * Posts navigateToMain with zero delay on the current thread's looper, so navigation runs
     * after the ad callback returns rather than inside it.
     */
    private fun navigateToMainDelayed() {
        Handler().postDelayed({ navigateToMain() }, 0)
    }

    /**
     * Finishes after starting MainActivity, so this screen does not stay on the back stack.
     */
    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    /**
     * Runs when the billing helper finishes setup. Inside the startConnection callback it repeats
     * the price and trial text logic from onCreate, then wires the start-trial button.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        ProductPurchaseHelper.startConnection(this@PremiumActivity) {

            Log.e(TAG, "onBillingSetupFinished:")
            try {
                price = ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.price
                trialPeriod = ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod+" trial"
                productStatus = ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod.toString()

                if (ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod != "Not Found") {
                    trialAvailable = true
                    tv_month_trial.text = "${price}/Month after FREE $trialPeriod"
                    tv_free_trial.text = "START FREE TRIAL"
                } else {
                    trialAvailable = false
                    tv_month_trial.text = "${price}/Month, cancel anytime"
                    tv_free_trial.text = resources.getString(R.string.subscribe_now)
                }
            }catch (e : Exception){
                Log.e(TAG, "onBillingSetupFinished initView: catch ${e.message}")
                tv_month_trial.visibility = View.GONE
                tv_month_trial.text = "${price}/Month, cancel anytime"
                tv_free_trial.text = resources.getString(R.string.subscribe_now)
            }


            setupStartTrialClick()
        }
    }

    override fun onBillingDisconnected() {

    }

    /**
     * Logs a trial event or a paid-month event depending on whether the monthly product has a
     * trial period. It then opens SubThanksActivity with request code 121 so onActivityResult can
     * route onward.
     */
    override fun onPurchaseCompleted(purchase: Purchase) {
        if (ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod != "Not Found") {
            var triale_success = resources.getString(R.string.sub_monthly_trial)
            AnalyticsLogger.logEvent(this, triale_success)
        } else {
            var month_success =  resources.getString(R.string.sub_monthly_month_success)
            AnalyticsLogger.logEvent(this, month_success)
        }
        startActivityForResult(Intent(this@PremiumActivity, SubThanksActivity::class.java), 121)

    }

    override fun onProductSelected(productId: String) {

    }

    /**
     * Handles both MorePlanActivity and SubThanksActivity, which share request code 121. Only
     * RESULT_OK moves on: from the splash flow it opens MainActivity, otherwise it just finishes.
     * Any other result leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(TAG, "onActivityResult: $requestCode")
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            if (fromSplash) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Back is routed through the close icon, so it shows the interstitial and follows the same
     * exit rules instead of the default finish.
     */
    override fun onBackPressed() {
        findViewById<ImageView>(R.id.iv_sub_close).performClick()
    }

    /**
     * Connects billing on each resume, which leads to the setup callback that fills the texts and
     * enables the purchase button.
     */
    override fun onResume() {
        super.onResume()
        initBillingClient()

    }

}
