/*
 * Carries a push's type, accId and custom strings across Android Parcels. writeToParcel and
 * Creator use the same three-string order, and CREATOR is the static field Android reads.
 */
package com.qualador.opt.optpublic.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PushModel(
        val type: String = "",
        val accId: String = "",
        val custom: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(type)
            writeString(accId)
            writeString(custom)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PushModel> {
        /**
         * Reads the three strings in the order writeToParcel wrote them. Each !! throws only if a
         * slot holds null.
         */
        override fun createFromParcel(parcel: Parcel) = PushModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PushModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushModel> = Creator()
    }
}
