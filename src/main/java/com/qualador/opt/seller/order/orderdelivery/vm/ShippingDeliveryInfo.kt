/*
 * Holds one delivery station, its two contacts and the checked flag used by the station list, and
 * writes itself to a Parcel by hand so it can be passed between Android components.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 发货站点信息
 */
@Keep
data class ShippingDeliveryInfo(
    var isChecked: Boolean = false,
    val address: String = "",
    val name: String = "",
    val name2: String = "",
    val preSiteId: Int = -1,
    val telePhone: String = "",
    val telePhone2: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in declaration order, with the Boolean stored as 1 or 0;
        // createFromParcel must read them back in exactly this order.
        dest.writeInt((if (isChecked) 1 else 0))
        dest.writeString(address)
        dest.writeString(name)
        dest.writeString(name2)
        dest.writeInt(preSiteId)
        dest.writeString(telePhone)
        dest.writeString(telePhone2)
    }

    class Creator : Parcelable.Creator<ShippingDeliveryInfo> {
        /**
         * The non-null assertions hold for parcels written by writeToParcel, since every string it
         * writes comes from a non-null property.
         */
        override fun createFromParcel(source: Parcel): ShippingDeliveryInfo = ShippingDeliveryInfo(
            source.readInt() != 0,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<ShippingDeliveryInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingDeliveryInfo> = Creator()
    }
}
