/*
 * Parcelable brand entry that carries a brand id, a name and its list of preset products.
 * writeToParcel and the Parcel constructor must use the same order: id, name, count, then each
 * product inline. The products carry no class name in the parcel, so they are read back directly
 * through PresetProductModel.CREATOR.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PresetBrandModel(
    val brandId: Int = -1,
    val brandName: String = "",
    val productData: List<PresetProductModel> = emptyList()
) : Parcelable {
    /**
     * readString()!! throws if a null string was written, but writeToParcel always writes the
     * non-null brandName.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        ArrayList<PresetProductModel>().also { list ->
            val size = parcel.readInt()
            // A count of 0 skips the loop and leaves the list empty.
            for (index in 0 until size) {
                list.add(PresetProductModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brandId)
        parcel.writeString(brandName)
        // size first, then each element without a null marker
        parcel.writeInt(productData.size)
        for (model in productData) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PresetBrandModel> {
        override fun createFromParcel(parcel: Parcel): PresetBrandModel {
            return PresetBrandModel(parcel)
        }

        override fun newArray(size: Int): Array<PresetBrandModel?> {
            return arrayOfNulls(size)
        }
    }
}
