/*
 * Carries an optional address id plus address, name and phone strings as a Parcelable event.
 * Because an Int can't be null in a parcel, writeToParcel writes a presence flag before the id,
 * and the Parcel constructor reads that flag to decide whether an id follows.
 */
package com.qualador.opt.optpublic.eventbus

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ConfirmOrderEvent(
    val receiveAddressId:Int? = null,
    val address:String = "",
    val name:String = "",
    val phone:String = ""
) : Parcelable {
    /**
     * The first readInt is the flag: 0 yields null without reading further, otherwise the next int
     * is the id, so id 42 is stored as 1 then 42.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the nullable id follows
        if (receiveAddressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(receiveAddressId)
        }
        parcel.writeString(address)
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmOrderEvent> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderEvent {
            return ConfirmOrderEvent(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmOrderEvent?> {
            return arrayOfNulls(size)
        }
    }
}
