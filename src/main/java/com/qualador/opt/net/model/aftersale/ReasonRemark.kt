/*
 * Parcelable pair of strings: the Parcel constructor, reached through CREATOR, reads content then
 * title in the same order that writeToParcel writes them.
 */
package com.qualador.opt.net.model.aftersale

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReasonRemark(
    val content: String = "",
    val title: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(content)
        writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReasonRemark> {
            override fun createFromParcel(parcel: android.os.Parcel) = ReasonRemark(parcel)

            override fun newArray(size: Int): Array<ReasonRemark?> = arrayOfNulls(size)
        }
    }
}
