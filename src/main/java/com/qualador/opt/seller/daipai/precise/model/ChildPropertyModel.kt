/*
 * Carries one property value with an id and a short form, and makes it Parcelable by hand;
 * writeToParcel and createFromParcel must keep the same order: id, value, valueShort.
 */
package com.qualador.opt.seller.daipai.precise.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * valueShort takes the value of value only at construction, so ChildPropertyModel(3, "Black") has
 * valueShort "Black", and later changes to value do not change it.
 */
@Keep
data class ChildPropertyModel(
    val id: Int,
    var value: String,
    val valueShort: String = value
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChildPropertyModel> {
        override fun createFromParcel(parcel: Parcel): ChildPropertyModel {
            return ChildPropertyModel(
                id = parcel.readInt(),
                value = parcel.readString()!!,
                valueShort = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChildPropertyModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(value)
        out.writeString(valueShort)
    }
}
