/*
 * Parcels a date number with its display name, using writeToParcel and the nested Creator as a
 * matched writer and reader pair.
 */
package com.qualador.opt.pop.delivery.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReserveSfTimeModel(
  val date: Int,
  val dateName: String
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeInt(date)
      writeString(dateName)
    }
  }

  class Creator : Parcelable.Creator<ReserveSfTimeModel> {
    /**
     * Reads the int and then the string, in the same order as writeToParcel; the !! throws if the
     * string slot holds null.
     */
    override fun createFromParcel(parcel: Parcel): ReserveSfTimeModel =
      ReserveSfTimeModel(parcel.readInt(), parcel.readString()!!)

    override fun newArray(size: Int): Array<ReserveSfTimeModel?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReserveSfTimeModel> = Creator()
  }
}
