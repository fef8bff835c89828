/*
 * Describes the product chosen for a bid, with category, brand and product ids and names. It
 * parcels these in constructor order, with the phone flag last.
 */
package com.qualador.opt.net.model.createbid

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OrderBidProductInfoModel(val categoryId: Int, val categoryName: String, val brandId: Int, val brandName: String, val productId: Int, val productName: String, val isPhone: Boolean = categoryId == 1) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryId)
        dest.writeString(categoryName)
        dest.writeInt(brandId)
        dest.writeString(brandName)
        dest.writeInt(productId)
        dest.writeString(productName)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (isPhone) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderBidProductInfoModel> {
        override fun createFromParcel(parcel: Parcel): OrderBidProductInfoModel {
            return OrderBidProductInfoModel(parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                    , parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderBidProductInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
