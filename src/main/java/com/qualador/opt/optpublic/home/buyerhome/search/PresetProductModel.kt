/*
 * Carries a preset product's id and name across Android components via Parcel, rebuilt by the
 * companion CREATOR.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PresetProductModel(val id:Int=0, val name:String="") :Parcelable{
    override fun describeContents()= 0

    /**
     * Write order, id then name, must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(id)
        out.writeString(name)
    }



    companion object CREATOR : Parcelable.Creator<PresetProductModel> {
        override fun createFromParcel(parcel: Parcel): PresetProductModel {
            // A null name in the parcel throws here.
            return PresetProductModel(parcel.readInt(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PresetProductModel?> {
            return arrayOfNulls(size)
        }
    }


}
