/*
 * Carries a delivery address, with its ids, contact phone and receiver name, as an event that can
 * also be written into an Android Parcel. writeToParcel and the Parcel constructor must keep the
 * same order of int and string fields, or the values land in the wrong properties. CREATOR lets
 * the platform rebuild instances and arrays from that layout.
 */
package com.qualador.opt.optpublic.eventbus

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ConfirmAddressEvent(
    val deliveryId: Int,
    val cityId: Int,
    val contactPhone: String,
    val detailAddress: String,
    val regionName: String,
    val districtId: Int,
    val provinceId: Int,
    val receiveName: String
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; each !! throws if the parcel holds a null
     * string there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deliveryId)
        parcel.writeInt(cityId)
        parcel.writeString(contactPhone)
        parcel.writeString(detailAddress)
        parcel.writeString(regionName)
        parcel.writeInt(districtId)
        parcel.writeInt(provinceId)
        parcel.writeString(receiveName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmAddressEvent> {
        override fun createFromParcel(parcel: Parcel): ConfirmAddressEvent {
            return ConfirmAddressEvent(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmAddressEvent?> {
            return arrayOfNulls(size)
        }
    }
}
