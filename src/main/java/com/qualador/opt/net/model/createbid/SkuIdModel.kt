/*
 * Holds a SKU id and name, which default to -1 and empty text when constructed without arguments,
 * and parcels them as an int followed by a string.
 */
package com.qualador.opt.net.model.createbid

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SkuIdModel(val id:Int = -1, val name:String = ""): Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuIdModel> {
        override fun createFromParcel(parcel: Parcel): SkuIdModel {
            // Reads the fields in the same int-then-string order that writeToParcel uses.
            return SkuIdModel(parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SkuIdModel?> {
            return arrayOfNulls(size)
        }
    }
}
