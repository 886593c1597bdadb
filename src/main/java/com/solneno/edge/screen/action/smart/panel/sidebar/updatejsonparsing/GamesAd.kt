/*
 * One game ad, with its images, id, link and name, flattened into a Parcel so it can travel inside
 * ForceUpdateModel. The images go first as a count followed by each image, then the id, link and
 * name, and the Parcel constructor reads them back in that same order.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.updatejsonparsing

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GamesAd(
    val games_image: List<GamesImage>,
    val id: Int,
    val link: String,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<GamesImage>(size).apply {
                repeat(size) { add(GamesImage.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(games_image.size)
        for (image in games_image) {
            image.writeToParcel(parcel, flags)
        }
        parcel.writeInt(id)
        parcel.writeString(link)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GamesAd> {
        override fun createFromParcel(parcel: Parcel): GamesAd {
            return GamesAd(parcel)
        }

        override fun newArray(size: Int): Array<GamesAd?> {
            return arrayOfNulls(size)
        }
    }
}
