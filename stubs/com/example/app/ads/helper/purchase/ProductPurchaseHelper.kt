// Stand-in for the ad helper library's ProductPurchaseHelper (Play Billing subscriptions), in every
// form the app calls it: set-up (u, initBillingClient, connect, startConnection), product look-up
// after set-up (A, startConnection { }, runWhenReady), findProduct, launchPurchase, and its
// listener types (b_2, ProductPurchaseListener, Listener, PurchaseListener).
// Plain: set-up always finishes; the subscriptions registered through SetAdsID.setSubscriptionKey
// are listed with the price and trial of this stand-in's own product list; a purchase is never
// made (it ends unpaid). Only a test's own call to reportPurchase makes it report a purchase.
package com.example.app.ads.helper.purchase

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.json.JSONObject

object ProductPurchaseHelper {

    private const val TAG = "ProductPurchaseHelper"

    /** What reportPurchase recorded, in memory only, for the application it was given. */
    private val owned = mutableSetOf<String>()
    private var ownedBy: Context? = null

    /** onProductSelected, onProductAlreadyOwn, onPurchasedSuccess, onBillingSetupFinished */
    interface b_2 {
        fun s(productId: String)
        fun Q()
        fun t(purchase: Purchase)
        fun g(billingResult: BillingResult)
    }

    interface ProductPurchaseListener {
        fun onPurchaseHandled()
        fun onPurchased(purchase: Purchase)
        fun onProductIdReceived(productId: String)
        fun onBillingSetupFinished(billingResult: BillingResult)
    }

    interface Listener {
        fun onBillingSetupFinished(billingResult: BillingResult)
        fun onBillingDisconnected()
        fun onPurchaseCompleted(purchase: Purchase)
        fun onProductSelected(productId: String)
    }

    interface PurchaseListener : Listener

    /** A listed product; price and trial read both as properties and as methods. */
    class ProductInfo(val id: String, val price: String, val trialPeriod: String) {
        fun price(): String = price
        fun trialPeriod(): String = trialPeriod
        override fun toString() = "ProductInfo(id=$id, price=$price, trialPeriod=$trialPeriod)"
    }

    /** The stand-in's own product list: id to (formatted price, trial; "Not Found" = no trial). */
    private val catalogue = mapOf(
        "com.edge.screen.subscription.monthly" to Pair("$4.99", "3 Days"),
        "com.edge.screen.subscription.yearly" to Pair("$29.99", "7 Days")
    )

    private var subscriptionKeys: List<String> = emptyList()
    private var app: Context? = null
    private val products = LinkedHashMap<String, ProductInfo>()
    private var listener: Any? = null

    /** The product of the last purchase flow that was launched (it ended unpaid). */
    var lastLaunchedProductId: String? = null
        private set

    /** Called by SetAdsID.initialize with the keys the app registered. */
    fun setSubscriptionKeys(keys: List<String>) {
        subscriptionKeys = keys
    }

    private val main = Handler(Looper.getMainLooper())

    private fun attach(context: Context) {
        val application = context.applicationContext
        if (application !== app) {
            app = application
            products.clear()
            lastLaunchedProductId = null
        }
    }

    private fun okResult(): BillingResult =
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /** Connects (always succeeds) and lists the registered subscriptions, then tells the listener. */
    private fun setUp(context: Context, newListener: Any) {
        attach(context)
        listener = newListener
        main.post {
            loadProducts()
            when (newListener) {
                is b_2 -> newListener.g(okResult())
                is ProductPurchaseListener -> newListener.onBillingSetupFinished(okResult())
                is Listener -> newListener.onBillingSetupFinished(okResult())
            }
        }
    }

    private fun loadProducts() {
        products.clear()
        for (key in subscriptionKeys) {
            val (price, trial) = catalogue[key] ?: continue
            products[key] = ProductInfo(key, price, trial)
        }
    }

    private fun whenReady(context: Context, onReady: () -> Unit) {
        attach(context)
        main.post {
            if (products.isEmpty()) loadProducts()
            onReady()
        }
    }

    fun u(context: Context, listener: b_2) = setUp(context, listener)

    fun initBillingClient(context: Context, listener: ProductPurchaseListener) = setUp(context, listener)

    fun connect(context: Context, listener: Listener) = setUp(context, listener)

    fun startConnection(context: Context, purchaseListener: PurchaseListener) =
        setUp(context, purchaseListener)

    /** Runs onReady once the products are listed. */
    fun startConnection(context: Context, onReady: () -> Unit) = whenReady(context, onReady)

    fun A(context: Context, onReady: () -> Unit) = whenReady(context, onReady)

    fun runWhenReady(context: Context, onReady: () -> Unit) = whenReady(context, onReady)

    /** The listed product, or null before set-up has listed it. */
    fun findProduct(productId: String): ProductInfo? = products[productId]

    /** The purchase flow ends without a purchase: the user stays unpaid. */
    fun launchPurchase(context: Context, productId: String, isConsumable: Boolean) {
        attach(context)
        lastLaunchedProductId = productId
        Log.i(TAG, "launchPurchase: $productId ended unpaid (stand-in)")
    }

    /** Whether the user owns a subscription; only reportPurchase makes it so. */
    fun isSubscribed(context: Context): Boolean =
        ownedBy === context.applicationContext && owned.isNotEmpty()

    /**
     * For tests only: reports a purchase of productId to the current listener, as Play would
     * after a paid purchase, and records the subscription as owned.
     */
    fun reportPurchase(context: Context, productId: String) {
        if (ownedBy !== context.applicationContext) owned.clear()
        ownedBy = context.applicationContext
        owned.add(productId)
        val purchase = Purchase(
            JSONObject()
                .put("productId", productId)
                .put("packageName", context.packageName)
                .put("purchaseState", 1)
                .put("purchaseToken", "test-token-$productId")
                .put("acknowledged", true)
                .toString(),
            ""
        )
        when (val l = listener) {
            is b_2 -> l.t(purchase)
            is ProductPurchaseListener -> l.onPurchased(purchase)
            is Listener -> l.onPurchaseCompleted(purchase)
        }
    }
}
