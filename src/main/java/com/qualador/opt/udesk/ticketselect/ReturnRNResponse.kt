/*
 * Passes a number, an integer type and a status between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must use the same field order: string, int flag plus
 * optional int, then string.
 */
package com.qualador.opt.udesk.ticketselect

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReturnRNResponse(
    val number: String? = null,
    val type: Int? = null,
    val status: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        // A presence flag precedes the nullable type value
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A type of 5 is written as 1 then 5, and a null type as a single 0.
            parcel.writeInt(type)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReturnRNResponse> {
        override fun createFromParcel(parcel: Parcel): ReturnRNResponse {
            return ReturnRNResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReturnRNResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnRNResponse> = Creator()
    }
}
