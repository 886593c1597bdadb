/*
 * One ad image, with its owning ad id, its own id and the image string, passed through a Parcel as
 * two ints and then a string.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.updatejsonparsing

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GamesImage(
    val games_ads_id: Int,
    val id: Int,
    val image: String
) : Parcelable {
    /**
     * Reads in write order: games_ads_id, then id, then image. Swapping the two int reads would
     * silently swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(games_ads_id)
        parcel.writeInt(id)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GamesImage> {
        override fun createFromParcel(parcel: Parcel): GamesImage {
            return GamesImage(parcel)
        }

        override fun newArray(size: Int): Array<GamesImage?> {
            return arrayOfNulls(size)
        }
    }
}
