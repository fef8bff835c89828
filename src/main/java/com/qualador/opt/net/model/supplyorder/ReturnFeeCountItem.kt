/*
 * Describes one fee line of a return with mutable fields: type, name, counted and original
 * amounts, prefix, default value, deduction flag, sub-title and extra fee. writeToParcel and
 * CREATOR convert it to and from an Android Parcel. They must keep the same field order, since the
 * parcel stores only values.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ReturnFeeCountItem(
    var itemType: Int = 0,
    var feeName: String = "",
    var feeCount: BigDecimal? = null,
    var prefix: String?,
    var defValue: Int?,
    var originAmount: BigDecimal? = null,
    var isDeducted: Boolean = false,
    var childPriceTitle: String? = "",
    var moreFee: BigDecimal? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(itemType)
        writeString(feeName)
        // BigDecimal values go through Java serialization, which also carries null.
        writeSerializable(feeCount)
        writeString(prefix)
        // A nullable Int is written as a presence flag followed by the value.
        val value = defValue
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
        writeSerializable(originAmount)
        // The Boolean is stored as 1 or 0 and decoded back by a non-zero test.
        writeInt(if (isDeducted) 1 else 0)
        writeString(childPriceTitle)
        writeSerializable(moreFee)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnFeeCountItem> = object : Parcelable.Creator<ReturnFeeCountItem> {
            override fun createFromParcel(parcel: Parcel): ReturnFeeCountItem {
                return ReturnFeeCountItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ReturnFeeCountItem>(size)
        }
    }
}
