/*
 * Carries a category id and an optional name through a Parcel. writeToParcel writes the int and
 * then the string, and the Creator reads them back in that same order.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Classification(val id: Int = 0, val name: String? = "") : Parcelable {
    /**
     * This order must match createFromParcel, or the values would be read into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeInt(id)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Classification> = Creator()
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Classification> {
        override fun createFromParcel(parcel: Parcel): Classification {
            return parcel.run {
                Classification(readInt(), readString())
            }
        }

        override fun newArray(size: Int): Array<Classification?> = arrayOfNulls(size)

    }
}
