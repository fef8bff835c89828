/*
 * Parcelable level entry with an id and a name, written as an int then a string and read back in
 * that same order by the Parcel constructor.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 类描述：成色的类
 */
@Keep
data class PresetLevelModel(
    val id: Int = 0,
    val name: String = ""
) : Parcelable {
    /**
     * readString()!! throws on a null string, but writeToParcel never writes one because name is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PresetLevelModel> {
        override fun createFromParcel(parcel: Parcel): PresetLevelModel {
            return PresetLevelModel(parcel)
        }

        override fun newArray(size: Int): Array<PresetLevelModel?> {
            return arrayOfNulls(size)
        }
    }
}
