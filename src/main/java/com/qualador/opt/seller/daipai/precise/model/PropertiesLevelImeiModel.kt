/*
 * Carries selected property ids, a level id and an IMEI, and flattens them into an Android Parcel
 * so they can pass between components; writeToParcel and CREATOR must agree on field order.
 */
package com.qualador.opt.seller.daipai.precise.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PropertiesLevelImeiModel(
    val propertyIds: ArrayList<Int>,
    val levelId: Int,
    val imei: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertiesLevelImeiModel> = object : Parcelable.Creator<PropertiesLevelImeiModel> {
            override fun createFromParcel(`in`: Parcel) = PropertiesLevelImeiModel(
                ArrayList<Int>().apply {
                    // The leading int is the element count, so ids [3, 7] arrive as 2, 3, 7.
                    `in`.readInt().let { size ->
                        for (i in 0 until size) {
                            add(`in`.readInt())
                        }
                    }
                },
                `in`.readInt(),
                `in`.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PropertiesLevelImeiModel>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(propertyIds.size)
            propertyIds.forEach { writeInt(it) }
            // The level id follows the list and the imei comes last, matching the read order in
            // createFromParcel.
            writeInt(levelId)
            writeString(imei)
        }
    }

}
