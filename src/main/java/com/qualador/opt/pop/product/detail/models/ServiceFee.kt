/*
 * A fee line with a title, amount, prefix and an optional nested fee, written to and read from a
 * Parcel by hand. writeToParcel and Creator walk the fields in the same fixed order and recurse
 * for the child, so both must change together.
 */
package com.qualador.opt.pop.product.detail.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class ServiceFee(
    val title: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    val prefix: String = "",
    val childPriceModel: ServiceFee? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeSerializable(amount)
        parcel.writeString(prefix)
        // A 1 flag is followed by the child's entries inline; a two-level fee writes title,
        // amount, prefix, 1, then the child's title, amount, prefix, 0.
        if (childPriceModel != null) {
            parcel.writeInt(1)
            childPriceModel.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ServiceFee> {
        override fun createFromParcel(parcel: Parcel): ServiceFee {
            val title = parcel.readString()!!
            val amount = parcel.readSerializable() as BigDecimal
            val prefix = parcel.readString()!!
            val isHaveChild = parcel.readInt()
            val childPriceModel: ServiceFee? = if (isHaveChild == 0) {
                null
            } else {
                // Recurses through CREATOR to read the nested fee from the current parcel
                // position.
                CREATOR.createFromParcel(parcel)
            }
            return ServiceFee(title, amount, prefix, childPriceModel)
        }

        override fun newArray(size: Int): Array<ServiceFee?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceFee> = Creator()
    }
}
