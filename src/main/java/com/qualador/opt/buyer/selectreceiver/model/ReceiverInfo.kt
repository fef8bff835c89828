/*
 * Carries a receiver id and an identification string, and implements Parcelable by hand so it can
 * travel in Intents or Bundles.
 */
package com.qualador.opt.buyer.selectreceiver.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReceiverInfo(
        val id: Int? = null,
        val contactsIdentification: String? = null
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag int is written before the id so that null survives: id 5 writes 1 then 5, and
        // null writes only 0.
        if (id==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(contactsIdentification)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiverInfo> {
        override fun createFromParcel(parcel: Parcel): ReceiverInfo {
            // Reads follow writeToParcel's order: flag, optional id, then string.
            return ReceiverInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReceiverInfo?> {
            return arrayOfNulls(size)
        }
    }
}
