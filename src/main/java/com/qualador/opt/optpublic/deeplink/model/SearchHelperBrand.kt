/*
 * Carries one brand and its products across Android Parcel boundaries by writing and reading each
 * field by hand in a fixed order. The product list goes out as a count followed by each product's
 * own fields. The creator reads that count and hands each element to the product creator to
 * rebuild it.
 */
package com.qualador.opt.optpublic.deeplink.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 品牌
 */
@Keep
data class SearchHelperBrand(val brandId: Int
                             , val brandName: String? = null
                             , val productData: MutableList<SearchHelperProduct>): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(brandId)
        out.writeString(brandName)
        // The creator loops on this size prefix, so the read order must match this write order
        // exactly or later fields will be misread.
        out.writeInt(productData.size)
        productData.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<SearchHelperBrand> {
        override fun createFromParcel(parcel: Parcel): SearchHelperBrand {
            val brandId = parcel.readInt()
            val brandName = parcel.readString()
            val productData = mutableListOf<SearchHelperProduct>()
            for (i in 0 until parcel.readInt()) {
                productData.add(SearchHelperProduct.CREATOR.createFromParcel(parcel))
            }
            return SearchHelperBrand(brandId, brandName, productData)
        }

        override fun newArray(size: Int): Array<SearchHelperBrand?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHelperBrand> = Creator()
    }

}
