/*
 * Ads show exactly when ProductPurchaseHelper reports no subscription; each call asks it again,
 * and nothing is cached.
 */
package ads

import android.content.Context
import com.example.app.ads.helper.purchase.ProductPurchaseHelper

/**
 * The one answer to "should ads show?": they do unless the user is subscribed.
 */
class AdStatus(private val context: Context) {
    fun shouldShowAds(): Boolean = !ProductPurchaseHelper.isSubscribed(context)
}
