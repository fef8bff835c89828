/*
 * Holds a product sale-confirmation request as a Parcelable, and writeToParcel and
 * createFromParcel must keep one field order because the parcel stores no field names.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductSellConfirmReq(
    var pricingMethod: Int? = 0,
    var productSerialNo: String = "",
    var rangePrice: Int = 0,
    var startPrice: Int? = null,
    var isOpenPrice: Boolean = false,
    var referencePrice: Number? = null,
    var isSelfing: Int? = null,
    var ticketNo: String? = null
) : Parcelable {

 override fun writeToParcel(out: Parcel, flags: Int) {
  // Each nullable Int is written as a flag, 0 for null and 1 otherwise, followed by the value:
  // startPrice 500 writes 1 then 500, while null writes 0 alone.
  if (pricingMethod == null) {
   out.writeInt(0)
  } else {
   out.writeInt(1)
   out.writeInt(pricingMethod!!)
  }

  out.writeString(productSerialNo)
  out.writeInt(rangePrice)
  if (startPrice == null) {
   out.writeInt(0)
  } else {
   out.writeInt(1)
   out.writeInt(startPrice!!)
  }

  // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
  out.writeInt(if (isOpenPrice) 1 else 0)
  // Number is written through Java serialization and cast back to Number? on read.
  out.writeSerializable(referencePrice)
  if (isSelfing == null) {
   out.writeInt(0)
  } else {
   out.writeInt(1)
   out.writeInt(isSelfing!!)
  }

  out.writeString(ticketNo)
 }

 override fun describeContents(): Int {
  return 0
 }

 companion object {
  @JvmField val CREATOR: Parcelable.Creator<ProductSellConfirmReq> =
   object : Parcelable.Creator<ProductSellConfirmReq> {
    override fun createFromParcel(parcel: Parcel): ProductSellConfirmReq {
     // The reads follow the write order, and each flag decides whether a second readInt follows.
     return ProductSellConfirmReq(
       if (parcel.readInt() == 0) null else parcel.readInt(),
       parcel.readString()!!,
       parcel.readInt(),
       if (parcel.readInt() == 0) null else parcel.readInt(),
       parcel.readInt() != 0,
       parcel.readSerializable() as Number?,
       if (parcel.readInt() == 0) null else parcel.readInt(),
       parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ProductSellConfirmReq?> {
     return arrayOfNulls(size)
    }
   }
 }
}
