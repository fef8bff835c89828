/*
 * Packs an order id and a product count into a Parcel and rebuilds them through the static CREATOR
 * that Android looks up by name.
 */
package com.qualador.opt.pop.delivery.models

import android.os.Parcel
import android.os.Parcelable

class ReserveSfFillExpressInfoModel(val orderId: String = "", val productCount: Int = 0) : Parcelable {

  /**
   * Writes orderId before productCount, and createFromParcel reads them back in that same order,
   * so reordering either side breaks the other.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeString(orderId)
    writeInt(productCount)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ReserveSfFillExpressInfoModel> {
    override fun createFromParcel(parcel: Parcel): ReserveSfFillExpressInfoModel =
      ReserveSfFillExpressInfoModel(parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int): Array<ReserveSfFillExpressInfoModel?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReserveSfFillExpressInfoModel> = Creator()
  }
}
