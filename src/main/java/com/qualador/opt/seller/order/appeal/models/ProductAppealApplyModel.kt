/*
 * Parcelable carrier for the product details an appeal is filed against, so they can travel
 * between Android components. writeToParcel and the nested Creator must stay in step: the creator
 * reads the fields back in exactly the order and encoding they were written. The CREATOR field
 * exposes that creator to the framework.
 */
package com.qualador.opt.seller.order.appeal.models

import android.os.Parcel
import android.os.Parcelable

class ProductAppealApplyModel(
        val productNo: String,
        val productName: String,
        val skuName: String,
        val levelName: String,
        val canRecheck: Boolean,
        val canRephoto: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format, and createFromParcel must read in the same sequence.
     * Booleans go out as 1 or 0 because an int is used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productNo)
        writeString(productName)
        writeString(skuName)
        writeString(levelName)
        writeInt(if (canRecheck) 1 else 0)
        writeInt(if (canRephoto) 1 else 0)
    }

    class Creator : Parcelable.Creator<ProductAppealApplyModel> {
        /**
         * The constructor takes only non-null strings, so readString() is asserted non-null; any
         * non-zero int is read back as true.
         */
        override fun createFromParcel(source: Parcel): ProductAppealApplyModel = with(source) {
            ProductAppealApplyModel(
                    productNo = readString()!!,
                    productName = readString()!!,
                    skuName = readString()!!,
                    levelName = readString()!!,
                    canRecheck = readInt() != 0,
                    canRephoto = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductAppealApplyModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAppealApplyModel> = Creator()
    }
}
