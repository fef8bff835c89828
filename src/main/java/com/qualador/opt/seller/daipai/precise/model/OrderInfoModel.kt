/*
 * Wraps an order number string, which defaults to empty, in a hand-written Parcelable that writes
 * and reads that single string.
 */
package com.qualador.opt.seller.daipai.precise.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OrderInfoModel(val orderNum: String = "") : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderInfoModel> {
        /**
         * The non-null assertion holds for parcels from writeToParcel, which always writes the
         * non-null orderNum.
         */
        override fun createFromParcel(parcel: Parcel): OrderInfoModel {
            return OrderInfoModel(
                orderNum = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderNum)
    }
}
