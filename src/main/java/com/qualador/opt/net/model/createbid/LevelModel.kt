/*
 * Pairs a level id with its display name and parcels them as one int and then one string, which
 * the CREATOR reads back in the same order.
 */
package com.qualador.opt.net.model.createbid

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LevelModel(val levelId: Int, val levelName: String): Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(levelId)
        dest.writeString(levelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelModel> {
        override fun createFromParcel(parcel: Parcel): LevelModel {
            // The !! rejects a null name, which writeToParcel never writes because levelName is
            // non-null.
            return LevelModel(parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LevelModel?> {
            return arrayOfNulls(size)
        }
    }
}
