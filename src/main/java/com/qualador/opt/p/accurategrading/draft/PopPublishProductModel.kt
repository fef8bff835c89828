/*
 * Carries one product choice (name, SKU, level, an optional reference price, a mutable p2Price and
 * a phone flag) across Android Parcels. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package com.qualador.opt.p.accurategrading.draft

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @description 索引：POP发布商品model
 **/
@Keep
data class PopPublishProductModel(
    val productName: String,
    val skuId: Int,
    val skuName: String,
    val levelId: Int,
    val levelName: String,
    val referencePrice: Int?,
    var p2Price: Double,
    val isPhone: Boolean
) : Parcelable {
    /**
     * Each write must match a read of the same type at the same position in createFromParcel,
     * because moving one field shifts every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(productName)
            writeInt(skuId)
            writeString(skuName)
            writeInt(levelId)
            writeString(levelName)
            // presence flag, followed by the value when set
            if (referencePrice == null) {
                writeInt(0)
            } else {
                // A price of 1999 is written as 1 followed by 1999, while null writes only the 0.
                writeInt(1)
                writeInt(referencePrice)
            }
            writeDouble(p2Price)
            writeInt(if (isPhone) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopPublishProductModel> {
        override fun createFromParcel(parcel: Parcel): PopPublishProductModel {
            return parcel.run {
                // The reference price is read as a flag first, and the second readInt runs only
                // when the flag is non-zero, which mirrors the writer.
                PopPublishProductModel(
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readInt().let { if (it == 0) null else readInt() },
                    readDouble(),
                    readInt().let { it != 0 }
                )
            }
        }

        override fun newArray(size: Int): Array<PopPublishProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
