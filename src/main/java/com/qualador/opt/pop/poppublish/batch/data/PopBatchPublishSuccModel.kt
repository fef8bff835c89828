/*
 * Carries the outcome of a successful batch listing (total count, SKU, product, grade, and batch
 * ids and names) between Android components as a Parcelable. writeToParcel writes the seven fields
 * in declaration order, and CREATOR reads them back in exactly that order. Adding, removing or
 * reordering a field therefore needs the same change in both places.
 */
package com.qualador.opt.pop.poppublish.batch.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PopBatchPublishSuccModel(
    /**
     * 总上架数
     */
    var totalBatchCount: Int = 0,
    /**
     * sku 价格id
     */
    var skuId: Int = 0,
    /**
     * sku名称
     */
    var skuName: String = "",
    /**
     * 商品名称
     */
    var productName: String = "",
    /**
     * 成色 id
     */
    var levelId: Int = 0,
    /**
     * 成色名称
     */
    var levelName: String = "",

    var itemBatchId: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopBatchPublishSuccModel> {
            // Reads the slots in the written order Int, Int, String, String, Int, String, Int.
            // Each !! throws if a String slot holds null.
            override fun createFromParcel(parcel: Parcel) = PopBatchPublishSuccModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<PopBatchPublishSuccModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(totalBatchCount)
            writeInt(skuId)
            writeString(skuName)
            writeString(productName)
            writeInt(levelId)
            writeString(levelName)
            writeInt(itemBatchId)
        }
    }

}
