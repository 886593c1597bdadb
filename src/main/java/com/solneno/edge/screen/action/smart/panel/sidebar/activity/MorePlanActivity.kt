/*
 * Shows a screen offering a yearly and a monthly subscription, fills in prices, savings and trial
 * text from ProductPurchaseHelper's product lookups, and launches the chosen purchase. onCreate
 * sets up a full-screen window, logs the show event and calls initView, which fills the texts and
 * wires the two plan cards. onResume starts the billing connection, and its onBillingSetupFinished
 * callback wires the purchase button once the helper is ready. The cards write selectedPlan, and
 * the button reads it when tapped. A completed purchase logs an analytics event, then opens
 * SubThanksActivity with request code 121, whose OK result closes this screen too.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.AnalyticsLogger
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.app.ads.helper.purchase.ProductPurchaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.calculator.LinkTapMovement
import listener.OnSingleClickListener
import kotlin.math.roundToInt

@SuppressLint("SetTextI18n", "DefaultLocale")
class MorePlanActivity : AppCompatActivity(), ProductPurchaseHelper.PurchaseListener {
    /**
     * Trial flags are set in initView and read only by the card-click log lines.
     */
    private var monthTrialAvailable: Boolean = false
    private var yearTrialAvailable: Boolean = false
    private var yearlyPrice = ""
    private var monthlyPrice = ""
    private var yearTrialText = ""
    private var yearTrialDays = ""
    /**
     * Holds "year" or "month" and is read by the purchase button at tap time; it starts as "year"
     * to match the initial setupUI(SubUI.Year) call.
     */
    private var selectedPlan = "year"

    /**
     * Any exception from starting the connection is swallowed, so the screen stays usable without
     * billing.
     */
    private fun startBillingConnection() {
        try {
            ProductPurchaseHelper.startConnection(
                context = this,
                purchaseListener = this
            )
        } catch (e: Exception) {
        }
    }

    private fun initView() {
        try {
            // If findProduct returns null, for example because products are not loaded yet, the !!
            // throws and the catch below leaves the layout's default price texts.
            yearlyPrice =
                ProductPurchaseHelper.findProduct("com.edge.screen.subscription.yearly")!!.price()
            monthlyPrice =
                ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.price()

            findViewById<TextView>(R.id.tv_year_price).text = yearlyPrice
            findViewById<TextView>(R.id.tv_Month_price).text = monthlyPrice

            // Keeps only digits and dots from the formatted price, so "$29.99" becomes "29.99" for
            // arithmetic.
            val originalYearlyPrice = yearlyPrice.replace(Regex("[^0-9.]"), "")
            val originalMonthPrice = monthlyPrice.replace(Regex("[^0-9.]"), "")



            if (originalYearlyPrice.isNotEmpty()) {
                // Savings are measured against twelve monthly payments. With monthly 4.99 and
                // yearly 29.99: 59.88 minus 29.99 is 29.89, which is 49.9% of 59.88 and rounds to
                // "Save 50%".
                val save = ((originalMonthPrice.toDouble() * 12) - originalYearlyPrice.toDouble()) / (originalMonthPrice.toDouble() * 12) * 100
                val discount = save
                    .roundToInt()
                findViewById<TextView>(R.id.tv_year_discount).text = ("Save " + discount + "%").trimIndent()

            }
        } catch (e: Exception) {
        }
        // Starts as the monthly price so the catch block below still has a value to show if the
        // per-month computation fails.
        var yearlyMonthlyPrice: String? = monthlyPrice
        try {

            val originalYearlyPrice = yearlyPrice.replace(Regex("[^0-9.]"), "")
            val originalMonthlyPrice = monthlyPrice.replace(Regex("[^0-9.]"), "")
            // Swaps the numeric part inside the formatted monthly string for yearly/12, keeping
            // its currency symbol. With "$4.99" and 29.99, 29.99/12 = 2.499, formatted "2.50",
            // gives "$2.50". The format uses the default locale, so the decimal separator follows
            // the device settings.
            yearlyMonthlyPrice = monthlyPrice.replace(originalMonthlyPrice, "%.2f".format(originalYearlyPrice.toDouble() / 12))
            // Takes only the first character of the string trialPeriod returns. This text is
            // computed before the availability check but shown only when the trial exists.
            yearTrialText = "${ProductPurchaseHelper.findProduct("com.edge.screen.subscription.yearly")!!.trialPeriod()[0]} Days free trial"
            yearTrialDays = ProductPurchaseHelper.findProduct("com.edge.screen.subscription.yearly")!!.trialPeriod()[0].toString()

            Log.e(
                "IN_APP_BILLING",
                "initView: :::  " + yearTrialDays + " : " + ProductPurchaseHelper.findProduct("com.edge.screen.subscription.yearly")!!.trialPeriod()[0]
            )
            // "Not Found" is the string the helper's trialPeriod is compared against to mean no
            // trial. Both branches keep the description visible and differ only in whether the
            // trial text is prefixed.
            if (ProductPurchaseHelper.findProduct("com.edge.screen.subscription.yearly")!!.trialPeriod() != "Not Found") {
                yearTrialAvailable = true
                findViewById<TextView>(R.id.con_year_tv_des).text = "" + yearTrialText + ", " + "(" + yearlyMonthlyPrice + "/Month)"
                findViewById<TextView>(R.id.con_year_tv_des).visibility = View.VISIBLE
            } else {
                yearTrialAvailable = false
                findViewById<TextView>(R.id.con_year_tv_des).text = "(" + yearlyMonthlyPrice + "/Month)"
                findViewById<TextView>(R.id.con_year_tv_des).visibility = View.VISIBLE
            }


            var monthlyForthdayPrice: String? =
                monthlyPrice.replace(originalMonthlyPrice, "%.2f".format(originalMonthlyPrice.toDouble() / 4))
            // Unlike the yearly text, this uses the whole trialPeriod string.
            val trialMonthDays = ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod() + " Free trial"

            if (ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod() != "Not Found") {
                monthTrialAvailable = true
                findViewById<TextView>(R.id.con_month_tv_des).text = "" + trialMonthDays + ""
                findViewById<TextView>(R.id.con_month_tv_des).visibility = View.VISIBLE
            } else {
                monthTrialAvailable = false
                // With no monthly trial, the description is blanked but left visible.
                findViewById<TextView>(R.id.con_month_tv_des).text = ""
                findViewById<TextView>(R.id.con_month_tv_des).visibility = View.VISIBLE
            }


        } catch (e: Exception) {
            // Shows either the monthly price itself or the computed per-month figure, depending on
            // how far the try block got before failing.
            findViewById<TextView>(R.id.con_year_tv_des).text = "" + "(" + yearlyMonthlyPrice + "/Month)"

            Log.e(
                "TAG",
                "initView: " + e.message
            )
        }


        setupUI(SubUI.Year)


        // setOnClick
        findViewById<CardView>(R.id.cv_year).setOnClickListener {
            setupUI(SubUI.Year)
            selectedPlan = "year"
            Log.e("TAG", "initView: con_year $yearTrialAvailable" + "---> Month -----> $monthTrialAvailable")
        }
        findViewById<CardView>(R.id.cv_month).setOnClickListener {
            setupUI(SubUI.Month)
            selectedPlan = "month"
            Log.e("TAG", "initView: con_month $yearTrialAvailable" + "---> Month -----> $monthTrialAvailable")
        }
    }

    /**
     * Rebuilds the text as a SpannableString and lays a new URLSpan with the same url and range
     * over each existing one, and the new span switches underlining off when drawn. It works on
     * the text present at call time, so it must run after the text is set.
     */
    fun TextView.removeLinksUnderline() {
        val spannable = SpannableString(text)
        for (urlSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            spannable.setSpan(object : URLSpan(urlSpan.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), 0)

        }
        text = spannable

    }


    /**
     * Highlights the chosen card's border and sets the button label from that product's
     * trialPeriod, falling back to the subscribe_now string when it is "Not Found". Exceptions
     * from a missing product leave the previous label.
     */
    private fun setupUI(subUI: SubUI) {

        when (subUI) {
            SubUI.Month -> {
                findViewById<ConstraintLayout>(R.id.cv_month_border).setBackgroundResource(R.drawable.border_green)
                findViewById<ConstraintLayout>(R.id.cv_year_border).setBackgroundResource(R.drawable.border_white)
                // Only the Month branch hides the yearly discount, and only the Year branch hides
                // tv_month_discount.
                findViewById<TextView>(R.id.tv_year_discount).visibility = View.GONE
                try {
                    if (ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod() != "Not Found") {
                        findViewById<Button>(R.id.btn_3Day_trail).text =
                            "Start Your " + ProductPurchaseHelper.findProduct("com.edge.screen.subscription.monthly")!!.trialPeriod() + " trial"
                    } else {
                        findViewById<Button>(R.id.btn_3Day_trail).text =
                            resources.getString(R.string.subscribe_now)
                    }
                } catch (e: Exception) {
                }
            }
            SubUI.Year -> {
                findViewById<TextView>(R.id.tv_year_discount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_month_discount).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cv_month_border).setBackgroundResource(R.drawable.border_white)
                findViewById<ConstraintLayout>(R.id.cv_year_border).setBackgroundResource(R.drawable.border)
                try {
                    if (ProductPurchaseHelper.findProduct("com.edge.screen.subscription.yearly")!!.trialPeriod() != "Not Found") {
                        findViewById<Button>(R.id.btn_3Day_trail).text =
                            "Start Your " + ProductPurchaseHelper.findProduct("com.edge.screen.subscription.yearly")!!.trialPeriod() + " trial"
                    } else {
                        findViewById<Button>(R.id.btn_3Day_trail).text =
                            resources.getString(R.string.subscribe_now)
                    }
                } catch (e: Exception) {
                    Log.e("TAG",
                        "setupUI: $e"
                    )
                }
            }
            else -> {
            }
        }
    }


    /**
     * billingResult is not inspected. The button gets its listener inside runWhenReady, so in this
     * code taps before that point trigger no purchase.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        ProductPurchaseHelper.runWhenReady(this) {
            findViewById<Button>(R.id.btn_3Day_trail).setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    if (selectedPlan == "year") {
                        AnalyticsLogger.logEvent(
                            this@MorePlanActivity,
                            resources.getString(R.string.sub_more_plan_yearly_click)
                        )
                        // GlobalScope runs the launch outside the activity's lifecycle, so it is
                        // not cancelled when this screen closes.
                        GlobalScope.launch {

                            com.example.app.ads.helper.purchase.ProductPurchaseHelper.launchPurchase(
                                this@MorePlanActivity,
                                "com.edge.screen.subscription.yearly",
                                false
                            )
                        }

                    } else if (selectedPlan == "month") {
                        AnalyticsLogger.logEvent(
                            this@MorePlanActivity,
                            resources.getString(R.string.sub_more_plan_monthly_click)
                        )
                        GlobalScope.launch {

                            com.example.app.ads.helper.purchase.ProductPurchaseHelper.launchPurchase(
                                this@MorePlanActivity,
                                "com.edge.screen.subscription.monthly",
                                false
                            )
                        }
                    }

                }
            })


        }
    }

    override fun onProductSelected(productId: String) {
    }

    /**
     * 121 is the request code used for SubThanksActivity in onPurchaseCompleted. When that screen
     * returns OK, this one passes RESULT_OK on to its own caller and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("TAG", "onActivityResult: more " + requestCode)
        if (requestCode == 121 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBillingDisconnected() {
    }

    /**
     * Calls finish directly without super; the close icon also routes here.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, which is why the window setup is
        // split around it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.subscription_more_plan)
        // On API 28 and up, content is drawn into display cutout areas and the status and
        // navigation bars are hidden in sticky immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        }





        AnalyticsLogger.logEvent(
            this,
            resources.getString(R.string.sub_more_plan_screen_show)
        )


        // initView runs after setContentView because it looks views up by id. If products are not
        // loaded yet, its catch blocks leave the defaults.
        initView()

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onBackPressed()
        }

        // Link taps open in a Custom Tab with the primary-color toolbar. Spaces in the link are
        // turned into '+', and a missing browser activity is silently ignored.
        findViewById<TextView>(R.id.tv_terms_service).movementMethod = object : LinkTapMovement() {
            override fun onLinkClicked(textView: TextView, link: String, text: String?) {
                try {
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.addDefaultShareMenuItem().setToolbarColor(
                        ContextCompat.getColor(
                            this@MorePlanActivity,
                            R.color.colorPrimary
                        )
                    ).setShowTitle(true).addDefaultShareMenuItem().build()
                    customTabsIntent.launchUrl(
                        this@MorePlanActivity,
                        Uri.parse(link.replace(" ", "+"))
                    )
                } catch (actNotFound: ActivityNotFoundException) {
                }
            }
        }

        // Must follow the text being in place, since the extension copies the current text.
        findViewById<TextView>(R.id.tv_terms_service).removeLinksUnderline()




    }

    override fun onResume() {
        super.onResume()
        // The connection is started on every resume, so the purchase button's listener is set
        // again whenever setup finishes.
        startBillingConnection()
    }

     override fun onPurchaseCompleted(purchase: Purchase) {
        // The product id is read from the purchase's raw JSON. Whether a trial or a paid event is
        // logged depends on the product's current trialPeriod, not on the purchase itself.
        val purchasedId = JSONObject(purchase.originalJson).getString("productId")
        if (purchasedId == "com.edge.screen.subscription.monthly") {
            // Here a null monthly product gives null, which is not "Not Found", so the trial event
            // is logged. The yearly branch uses !! and throws instead.
            if (ProductPurchaseHelper.findProduct(
                    "com.edge.screen.subscription.monthly"
                )?.trialPeriod() == "Not Found"
            ) {
                AnalyticsLogger.logEvent(this, resources.getString(R.string.sub_more_plan_month_success))
            } else {
                AnalyticsLogger.logEvent(this, resources.getString(R.string.sub_more_plan_month_trial))
            }
        } else if (purchasedId == "com.edge.screen.subscription.yearly") {
            if (ProductPurchaseHelper.findProduct(
                    "com.edge.screen.subscription.yearly"
                )!!.trialPeriod() == "Not Found"
            ) {
                AnalyticsLogger.logEvent(this, resources.getString(R.string.sub_more_plan_year_success))
            } else {
                AnalyticsLogger.logEvent(this, resources.getString(R.string.sub_more_plan_year_trial))
            }
        }else{
            // Any other product id logs a literal "Not Found" event, yet the thank-you screen
            // below opens for every completed purchase.
            AnalyticsLogger.logEvent(this, "Not Found")
        }
        startActivityForResult(
            Intent(
                this,
                SubThanksActivity::class.java
            ), 121
        )
    }


   /**
    * The enum cases are Month, Year and Life; setupUI handles only Month and Year.
    */
   enum class SubUI {
        Month, Year, Life
    }

}
