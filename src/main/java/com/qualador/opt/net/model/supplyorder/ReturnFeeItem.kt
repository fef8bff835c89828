/*
 * Pairs an optional BigDecimal amount with an optional name. It parcels the amount through Java
 * serialization and then the name as a string. The creator reads them back in that same order.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ReturnFeeItem(
    val amount: BigDecimal? = null,
    val name: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeSerializable(amount)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnFeeItem> = object : Parcelable.Creator<ReturnFeeItem> {
            // The cast is nullable because a null amount is serialized and read back as null.
            override fun createFromParcel(parcel: Parcel): ReturnFeeItem = ReturnFeeItem(parcel.readSerializable() as BigDecimal?, parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<ReturnFeeItem>(size)
        }
    }
}
