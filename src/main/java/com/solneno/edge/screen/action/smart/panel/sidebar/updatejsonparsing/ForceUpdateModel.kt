/*
 * Carries the update-check result, its game ads and four flags, across Android components as a
 * Parcelable. The Parcel constructor must read fields in the same order writeToParcel writes them:
 * ad count, each ad, update flag, message, ads flag, status. Any mismatch shifts every later read.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.updatejsonparsing

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ForceUpdateModel(
    val games_ads: List<GamesAd>,
    val is_need_to_update: Boolean,
    val message: String,
    val start_io_ads_enable: Boolean,
    val status: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<GamesAd>(size).apply {
                // The count read just above sets how many ads are rebuilt, so a count of 0 yields
                // an empty list.
                repeat(size) { add(GamesAd.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(games_ads.size)
        for (ad in games_ads) {
            ad.writeToParcel(parcel, flags)
        }
        // Booleans travel as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (is_need_to_update) 1 else 0)
        parcel.writeString(message)
        parcel.writeInt(if (start_io_ads_enable) 1 else 0)
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForceUpdateModel> {
        override fun createFromParcel(parcel: Parcel): ForceUpdateModel {
            return ForceUpdateModel(parcel)
        }

        override fun newArray(size: Int): Array<ForceUpdateModel?> {
            return arrayOfNulls(size)
        }
    }
}
