/*
 * Holds one pickup time slot plus a mutable selected flag, sending all four fields through a
 * Parcel in a fixed order that createFromParcel replays.
 */
package com.qualador.opt.pop.delivery.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SfPickUpTimeModel(
  val date: Int,
  val timeId: Int,
  val timeName: String,
  var selected: Boolean = false
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeInt(date)
      writeInt(timeId)
      writeString(timeName)
      // The selected flag travels as an int: true writes 1 and false writes 0.
      writeInt(if(selected) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<SfPickUpTimeModel> {
    override fun createFromParcel(parcel: Parcel): SfPickUpTimeModel {
      return SfPickUpTimeModel(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<SfPickUpTimeModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SfPickUpTimeModel> = Creator()
  }

}
