/*
 * Holds one coupon option and makes it Parcelable so it can be passed between Android components.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them. Adding,
 * removing or reordering a field therefore means changing both in step; otherwise later fields are
 * read from the wrong positions.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProductResetModel(
    val activityNo:  String? = "",
    val addAmount:   Number? = 0,
    val couponName:  String = "",
    val couponNo:    String? = "",
    val couponTypeId:   Int = -1,
    val couponTypeName: String? = "",
    val deductTypeId:   Int = -1,
    val deductTypeName: String? = "",
    val instanceNo:  String? = "",
    val minAmount:   Number? = 0,
    val useBeginDt:  String? = "",
    val useEndDt:    String? = "",
) : Parcelable {
    /**
     * couponName is non-null, so the !! throws if a null string was written for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as Number?,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Number?,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityNo)
        // Number goes through writeSerializable because Parcel has no generic Number writer; the
        // concrete class, such as Int or Double, is restored on read.
        parcel.writeSerializable(addAmount)
        parcel.writeString(couponName)
        parcel.writeString(couponNo)
        parcel.writeInt(couponTypeId)
        parcel.writeString(couponTypeName)
        parcel.writeInt(deductTypeId)
        parcel.writeString(deductTypeName)
        parcel.writeString(instanceNo)
        parcel.writeSerializable(minAmount)
        parcel.writeString(useBeginDt)
        parcel.writeString(useEndDt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, which Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductResetModel> {
        override fun createFromParcel(parcel: Parcel): ProductResetModel {
            return ProductResetModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductResetModel?> {
            return arrayOfNulls(size)
        }
    }
}
