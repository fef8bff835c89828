/*
 * Pairs a base price with a range price and sends them through a parcel as two Ints.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RangePriceModel(
    val basePrice: Int = -1,
    val rangePrice: Int = -1
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // basePrice is written first and rangePrice second, and createFromParcel must read them in
        // that order, since swapped reads would silently exchange the values.
        out.writeInt(basePrice)
        out.writeInt(rangePrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangePriceModel> = object : Parcelable.Creator<RangePriceModel> {
            override fun createFromParcel(parcel: Parcel): RangePriceModel {
                // Positional reads: the first Int becomes basePrice and the second becomes
                // rangePrice.
                return RangePriceModel(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RangePriceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
