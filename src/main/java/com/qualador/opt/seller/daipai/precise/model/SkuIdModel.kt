/*
 * A generic id-name pair, defaulting to -1 and an empty name, that Android can pass between
 * components as a Parcelable.
 */
package com.qualador.opt.seller.daipai.precise.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 通用的id-name
 */
@Keep
data class SkuIdModel(
        val id: Int = -1,
        val name: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuIdModel> = object : Parcelable.Creator<SkuIdModel> {
            // Reads id then name, the same order writeToParcel writes them; the non-null assertion
            // throws if the parcel holds a null string.
            override fun createFromParcel(`in`: Parcel): SkuIdModel = SkuIdModel(
                    `in`.readInt(),
                    `in`.readString()!!
            )


            override fun newArray(size: Int) = arrayOfNulls<SkuIdModel>(size)
        }
    }
}
