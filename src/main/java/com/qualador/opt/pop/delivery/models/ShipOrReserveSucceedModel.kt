/*
 * Holds the result details of an order (delay settlement message, type code, order id, pickup
 * time, product count, reservation code and shipping contact) and flattens them into an Android
 * Parcel. The companion rebuilds them field by field in the same order. Defaults are empty
 * strings, -1 for the type and 0 for the count.
 */
package com.qualador.opt.pop.delivery.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ShipOrReserveSucceedModel(
    val delaySettlementMessage: String = "",
    val currentType: Int = -1,
    val orderId: String = "",
    val pickUpTime: String = "",
    val productCount: Int = 0,
    val reservationCode: String = "",
    val shippingAddress: String = "",
    val shippingReceiver: String = "",
    val shippingTel: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the nine fields in declaration order. createFromParcel reads them back in exactly
     * this order, so adding or reordering a field here without matching it there shifts every
     * later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(delaySettlementMessage)
        out.writeInt(currentType)
        out.writeString(orderId)
        out.writeString(pickUpTime)
        out.writeInt(productCount)
        out.writeString(reservationCode)
        out.writeString(shippingAddress)
        out.writeString(shippingReceiver)
        out.writeString(shippingTel)
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ShipOrReserveSucceedModel> {
        override fun createFromParcel(parcel: Parcel): ShipOrReserveSucceedModel {
            // The non-null assertions hold because writeToParcel only writes the non-null String
            // properties; a null string in the parcel would throw here.
            val delaySettlementMessage = parcel.readString()!!
            val currentType = parcel.readInt()
            val orderId = parcel.readString()!!
            val pickUpTime = parcel.readString()!!
            val productCount = parcel.readInt()
            val reservationCode = parcel.readString()!!
            val shippingAddress = parcel.readString()!!
            val shippingReceiver = parcel.readString()!!
            val shippingTel = parcel.readString()!!

            return ShipOrReserveSucceedModel(
                delaySettlementMessage = delaySettlementMessage,
                currentType = currentType,
                orderId = orderId,
                pickUpTime = pickUpTime,
                productCount = productCount,
                reservationCode = reservationCode,
                shippingAddress = shippingAddress,
                shippingReceiver = shippingReceiver,
                shippingTel = shippingTel
            )
        }

        override fun newArray(size: Int): Array<ShipOrReserveSucceedModel?> {
            return arrayOfNulls(size)
        }
    }


}
