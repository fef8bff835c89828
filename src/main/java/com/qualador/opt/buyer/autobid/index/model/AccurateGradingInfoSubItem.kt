/*
 * Holds one grading sub-item (name, id, view type and illustration) and passes it between Android
 * components through a Parcel. writeToParcel and CREATOR must keep the same field order: string,
 * int, int, then the illustration.
 */
package com.qualador.opt.buyer.autobid.index.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AccurateGradingInfoSubItem constructor(

        var subItemName: String = "",
        var subItemId: Int = 0,
        var type: Int = ViewTypeEnum.VIEW_TYPE_ITEM.type,
        var illustration: AccurateGradingInfoGroupItem.Illustration = AccurateGradingInfoGroupItem.Illustration(),

        ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subItemName)
        out.writeInt(subItemId)
        out.writeInt(type)
        // The illustration is written into the same parcel right after type, so createFromParcel
        // hands the parcel, at that position, to Illustration.CREATOR to read it back.
        illustration.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccurateGradingInfoSubItem> = object : Parcelable.Creator<AccurateGradingInfoSubItem> {
            override fun createFromParcel(parcel: Parcel) = AccurateGradingInfoSubItem(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    AccurateGradingInfoGroupItem.Illustration.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<AccurateGradingInfoSubItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
