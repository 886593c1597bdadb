/*
 * Creates one SetAdsID on the first request and caches it in a shared field for later calls.
 */
package app.ads

import android.content.Context
import com.example.app.ads.helper.SetAdsID

object AdsIdHolder {

    /**
     * Can be set directly; any non-null value here is returned as-is.
     */
    var adsId: SetAdsID? = null

    @JvmStatic
    fun getAdsId(context: Context): SetAdsID {
        var currentAdsId: SetAdsID? = adsId
        if (currentAdsId == null) {
            currentAdsId = SetAdsID(context)
            adsId = currentAdsId
        }
        return currentAdsId
    }
}
