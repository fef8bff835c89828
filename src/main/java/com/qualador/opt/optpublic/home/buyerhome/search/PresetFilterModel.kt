/*
 * Parcelable filter preset holding optional category ids plus brand, product and level lists, with
 * each nested PresetBrandModel, PresetProductModel and PresetLevelModel written inline. Nullable
 * ids use a presence flag and each list a count. The Parcel constructor reads back in exactly the
 * write order: categoryId, subCategoryId, brands, products, levels. Reordering either side shifts
 * and corrupts every later field.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 类描述：预置机型数据
 */
@Keep
data class PresetFilterModel(
    val categoryId: Int? = null,
    val subCategoryId: Int? = null,
    val modelData: List<PresetBrandModel> = emptyList(),//品牌
    val marketLevelList: List<PresetProductModel> = emptyList(),//产品
    val levelList: List<PresetLevelModel> = emptyList(),//成色
) : Parcelable {
    /**
     * Both id reads take a flag first and read the value only if the flag is non-zero. A
     * categoryId of 5 is written as 1, 5 and read back as 5, while null is written as 0 and
     * consumes no second int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        ArrayList<PresetBrandModel>().also { list ->
            val size = parcel.readInt()
            for (index in 0 until size) {
                list.add(PresetBrandModel.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<PresetProductModel>().also { list ->
            val size = parcel.readInt()
            for (index in 0 until size) {
                list.add(PresetProductModel.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<PresetLevelModel>().also { list ->
            val size = parcel.readInt()
            for (index in 0 until size) {
                list.add(PresetLevelModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable ints are written as a presence flag followed by the value
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        if (subCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCategoryId)
        }
        // Each list is written as its size followed by its elements, so an empty list costs a
        // single int of 0.
        parcel.writeInt(modelData.size)
        for (model in modelData) {
            model.writeToParcel(parcel, flags)
        }
        parcel.writeInt(marketLevelList.size)
        for (model in marketLevelList) {
            model.writeToParcel(parcel, flags)
        }
        parcel.writeInt(levelList.size)
        for (model in levelList) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PresetFilterModel> {
        override fun createFromParcel(parcel: Parcel): PresetFilterModel {
            return PresetFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<PresetFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
