/*
 * Bundles shipping or reservation details for one order into a Parcel. It carries five required
 * values, a sample flag, and then optional pickup, cost, address, contact, deadline and delivery
 * fields. writeToParcel and createFromParcel walk the same fourteen slots in the same order, so
 * any field that is added or moved must change in both.
 */
package com.qualador.opt.pop.delivery.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ShipOrReserveModel(
  val currentType: Int,
  val productCount: Int,
  val logisticsName: String,
  val logisticsNo: String,
  val orderId: String,
  val sampleMode: Boolean = false,
  val pickUpTime: String? = null,
  val insuredCost: Number? = null,
  val logisticsCost: Number? = null,
  val shippingAddress: String? = null,
  val shippingReceiver: String? = null,
  val shippingTel: String? = null,
  val deadline: String? = null,
  val deliveryName: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeInt(currentType)
    writeInt(productCount)
    writeString(logisticsName)
    writeString(logisticsNo)
    writeString(orderId)
    // The sampleMode flag is written as 1 or 0 and read back with != 0.
    writeInt(if(sampleMode) 1 else 0)
    writeString(pickUpTime)
    // Both costs go through Java serialization, which keeps their concrete Number subtype and lets
    // null pass; readSerializable then casts each back to Number?.
    writeSerializable(insuredCost)
    writeSerializable(logisticsCost)
    writeString(shippingAddress)
    writeString(shippingReceiver)
    writeString(shippingTel)
    writeString(deadline)
    writeString(deliveryName)
  }

  class Creator : Parcelable.Creator<ShipOrReserveModel> {
    override fun createFromParcel(parcel: Parcel): ShipOrReserveModel = ShipOrReserveModel(
      parcel.readInt(),
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readInt() != 0,
      parcel.readString(),
      parcel.readSerializable() as Number?,
      parcel.readSerializable() as Number?,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
    )

    override fun newArray(size: Int): Array<ShipOrReserveModel?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ShipOrReserveModel> = Creator()
  }
}
