/*
 * Holds an optional bidWay and superscript, and can be written to and rebuilt from an Android
 * Parcel. writeToParcel writes a presence flag, then bidWay if present, then superscript; Creator
 * reads them back in that same order, so both must change together.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MethodInfo(
    val bidWay: Int? = null,
    val superscript: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a missing bidWay; a leading 1 is followed by its value.
        if (bidWay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bidWay)
        }
        out.writeString(superscript)
    }

    class Creator : Parcelable.Creator<MethodInfo> {
        override fun createFromParcel(parcel: Parcel): MethodInfo {
            // Arguments are evaluated left to right, so the flag and any bidWay are read before
            // superscript.
            return MethodInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MethodInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MethodInfo> = Creator()
    }

}
