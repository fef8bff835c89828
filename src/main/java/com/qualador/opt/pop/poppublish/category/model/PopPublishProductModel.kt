/*
 * Describes a product picked for listing (product, SKU, grade, prices and sale flags) and passes
 * it between Android components as a Parcelable. writeToParcel and CREATOR must keep the same
 * field order. Booleans travel as 1 or 0 ints, and the nullable referencePrice travels as a
 * presence flag followed by its value.
 */
package com.qualador.opt.pop.poppublish.category.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PopPublishProductModel(
    val productName: String,
    val productId: Int,
    val skuId: Int,
    val skuName: String,
    val levelId: Int,
    val levelName: String,
    val referencePrice: Int?,
    var p2Price: Double,
    val isPhone: Boolean,
    val platformReferencePrice: Int = -1,
    val priceSourceType: Int = -1,
    val itemCode: String? = null,
    val isPriceRise: Boolean = false,
    val canHighPriceSale: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopPublishProductModel> {
            // Mirrors writeToParcel. A 0 flag yields a null referencePrice without reading a
            // value, while 1 then 250 yields 250. Any nonzero int reads as true. itemCode uses
            // readString() without !!, so a null stays null.
            override fun createFromParcel(parcel: Parcel) = PopPublishProductModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PopPublishProductModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(productName)
            writeInt(productId)
            writeInt(skuId)
            writeString(skuName)
            writeInt(levelId)
            writeString(levelName)
            // Without the flag, a null could not be told apart from a real price.
            if (referencePrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(referencePrice)
            }
            writeDouble(p2Price)
            writeInt(if (isPhone) 1 else 0)
            writeInt(platformReferencePrice)
            writeInt(priceSourceType)
            writeString(itemCode)
            writeInt(if (isPriceRise) 1 else 0)
            writeInt(if (canHighPriceSale) 1 else 0)
        }
    }
}
