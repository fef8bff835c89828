/*
 * Carries an id with a full and a short text value as a Parcelable, so it can be passed between
 * Android components; writeToParcel and createFromParcel must keep the same int, string, string
 * order.
 */
package com.qualador.opt.net.model.createbid

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ChildPropertyModel(val id:Int, var value: String, val valueShort: String = value): Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(value)
        dest.writeString(valueShort)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<ChildPropertyModel> {
        override fun createFromParcel(parcel: Parcel): ChildPropertyModel{
            return ChildPropertyModel(parcel.readInt(),
                    parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChildPropertyModel?> {
            return arrayOfNulls(size)
        }
    }
}
