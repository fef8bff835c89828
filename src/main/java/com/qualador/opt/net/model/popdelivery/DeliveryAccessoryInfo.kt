/*
 * Pairs an accessory name with a quantity, made Parcelable by hand: name then quantity are
 * written, and the nested Creator reads them back in that order.
 */
package com.qualador.opt.net.model.popdelivery

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DeliveryAccessoryInfo(val name: String, val quantity: Int)
    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(name)
            writeInt(quantity)
        }
    }

    class Creator : Parcelable.Creator<DeliveryAccessoryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryAccessoryInfo {
            // A null name string in the parcel makes the !! throw.
            return DeliveryAccessoryInfo(
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<DeliveryAccessoryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryAccessoryInfo> = DeliveryAccessoryInfo.Creator()
    }
}
