/*
 * Holds the filter and paging criteria for an after-sale search and flattens them into a Parcel so
 * they can be passed between Android components. writeToParcel and CREATOR.createFromParcel must
 * agree field by field. Each nullable Int is written as a 0/1 presence flag, followed by the value
 * only when it is present. The reader consumes the flag first and reads a second int only when the
 * flag is non-zero. Adding, removing or reordering a field means changing both methods in the same
 * order.
 */
package com.qualador.opt.net.model.aftersale

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AfterSaleSearchPostBody(
    var brandId: Int? = null,
    var categoryId: Int? = null,
    var levelId: Int? = null,
    var no: String? = null,
    var productId: Int? = null,
    var status: Int = -1,
    var pageIndex: Int = 0,
    var pageSize: Int = 20,
    var paging: Boolean = true,
    var sortBy: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AfterSaleSearchPostBody> = object : Parcelable.Creator<AfterSaleSearchPostBody> {
            override fun createFromParcel(source: Parcel): AfterSaleSearchPostBody {
                // Example: brandId = 7 and categoryId = null are written as 1, 7, 0. Here brandId
                // reads flag 1 and then 7, while categoryId reads flag 0, becomes null and goes
                // straight on to levelId's flag.
                return AfterSaleSearchPostBody(
                    brandId = source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    categoryId = source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    levelId = source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    no = source.readString(),
                    productId = source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    status = source.readInt(),
                    pageIndex = source.readInt(),
                    pageSize = source.readInt(),
                    paging = source.readInt() != 0,
                    sortBy = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AfterSaleSearchPostBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        val brandId = this.brandId
        if (brandId == null) {
            parcel?.writeInt(0)
        } else {
            parcel?.writeInt(1)
            parcel?.writeInt(brandId)
        }
        val categoryId = this.categoryId
        if (categoryId == null) {
            parcel?.writeInt(0)
        } else {
            parcel?.writeInt(1)
            parcel?.writeInt(categoryId)
        }
        val levelId = this.levelId
        if (levelId == null) {
            parcel?.writeInt(0)
        } else {
            parcel?.writeInt(1)
            parcel?.writeInt(levelId)
        }
        parcel?.writeString(no)
        val productId = this.productId
        if (productId == null) {
            parcel?.writeInt(0)
        } else {
            parcel?.writeInt(1)
            parcel?.writeInt(productId)
        }
        parcel?.writeInt(status)
        parcel?.writeInt(pageIndex)
        parcel?.writeInt(pageSize)
        // The reader treats any non-zero int as true.
        parcel?.writeInt(if (paging) 1 else 0)
        // sortBy is non-null here, so a string is always written, which the !! in createFromParcel
        // relies on.
        parcel?.writeString(sortBy)
    }
}
