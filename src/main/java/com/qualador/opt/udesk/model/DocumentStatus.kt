/*
 * Parcelable form of a document status with an optional numeric code and a name; writeToParcel and
 * the nested Creator must handle the fields in the same order.
 */
package com.qualador.opt.udesk.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DocumentStatus(val code: Int?, val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null code, 1 is followed by the value
        parcel.writeInt(if (code == null) 0 else {
            parcel.writeInt(1)
            code
        })
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DocumentStatus> {
        override fun createFromParcel(parcel: Parcel): DocumentStatus {
            // Kotlin evaluates these arguments left to right, so the flag and the code are read
            // before the name. For example, code 5 with name "x" is written as 1, 5, "x", and is
            // read back in that order.
            return DocumentStatus(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocumentStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentStatus> = Creator()
    }
}
