/*
 * Packs a category, its optional sub-category, its brands and two optional level lists into a
 * Parcel, then rebuilds them in the same order. A 1/0 flag comes before each nullable value so the
 * reader knows whether a value follows. Lists are written as a size followed by each element,
 * using the brand and level creators. A change to field order on one side must be mirrored on the
 * other.
 */
package com.qualador.opt.optpublic.deeplink.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 商品
 */
@Keep
data class SearchHelperGoods(
    val categoryId: Int,
    val subCategoryId: Int?,
    val categoryName: String? = "",
    val subCategoryName: String? = "",
    val modelData: MutableList<SearchHelperBrand>,
    var marketLevelList: MutableList<SearchHelperLevel>? = null,
    var levelList: MutableList<SearchHelperLevel>? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        // Writes flag 1 and then the value when present, or flag 0 alone when null; for example,
        // subCategoryId 7 writes 1, 7, and null writes only 0.
        subCategoryId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        out.writeString(categoryName)
        out.writeString(subCategoryName)
        out.writeInt(modelData.size)
        modelData.forEach {
            it.writeToParcel(out, flags)
        }
        // Null and empty lists stay distinct: null writes 0, while an empty list writes 1 then
        // size 0, so it comes back as an empty list rather than null.
        marketLevelList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { level ->
                level.writeToParcel(out, flags)
            }
        } ?: kotlin.run {
            out.writeInt(0)
        }

        levelList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { level ->
                level.writeToParcel(out, flags)
            }
        } ?: kotlin.run {
            out.writeInt(0)
        }

    }

    class Creator : Parcelable.Creator<SearchHelperGoods> {
        override fun createFromParcel(parcel: Parcel): SearchHelperGoods {
            val categoryId = parcel.readInt()
            // The presence flag is read first, and only a nonzero flag causes the value itself to
            // be read.
            val subCategoryId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val categoryName = parcel.readString()
            val subCategoryName = parcel.readString()
            val modelData: MutableList<SearchHelperBrand> = mutableListOf()
            // The count is read once, when the range is built and before any brand is read, so the
            // loop consumes exactly that many brands.
            for (i in 0 until parcel.readInt()) {
                modelData.add(SearchHelperBrand.CREATOR.createFromParcel(parcel))
            }
            val marketLevelList = if (parcel.readInt() == 0) {
                null
            } else {
                val listCount = parcel.readInt()
                val list: MutableList<SearchHelperLevel> = mutableListOf()
                for (i in 0 until listCount) {
                    list.add(SearchHelperLevel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val levelList = if (parcel.readInt() == 0) {
                null
            } else {
                val listCount = parcel.readInt()
                val list: MutableList<SearchHelperLevel> = mutableListOf()
                for (i in 0 until listCount) {
                    list.add(SearchHelperLevel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return SearchHelperGoods(
                categoryId,
                subCategoryId,
                categoryName,
                subCategoryName,
                modelData,
                marketLevelList,
                levelList
            )
        }

        override fun newArray(size: Int): Array<SearchHelperGoods?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHelperGoods> = Creator()
    }
}
