/*
 * Carries a failure code, description and operation description, and converts them to and from an
 * Android Parcel so they can pass between components. Fields are written and read in one fixed
 * order, because the parcel holds no field names.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReturnFailReason(
    val code: Int? = null,
    val desc: String? = null,
    val operationDesc: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A nullable Int is written as a presence flag followed by the value.
        if (code == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(code)
        }
        writeString(desc)
        writeString(operationDesc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnFailReason> = object : Parcelable.Creator<ReturnFailReason> {
            // Reads in write order: a flag of 0 gives a null code, and any other flag reads the
            // next Int. Skipping the flag would shift desc and operationDesc.
            override fun createFromParcel(parcel: Parcel) = ReturnFailReason(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<ReturnFailReason>(size)
        }
    }
}
