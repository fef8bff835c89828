/*
 * Holds the fields of a confirmation request and flattens them into a Parcel, and createFromParcel
 * rebuilds them in exactly the order they were written. Every field is mutable and defaults to -1
 * or empty text, so an instance can be created empty and filled in step by step.
 */
package com.qualador.opt.net.model.createbid

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.collections.emptyList

@Keep
data class ConfirmParam(var orderNum:String = "", var categoryId: Int = -1
                        , var productId: Int = -1, var startPrice: Int = -1
                        , var imei:String = "",
                        var ppvIds: List<Int> = emptyList(),
                        var productLevelId: Int = -1, var skuId: Int = -1): Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNum)
        dest.writeInt(categoryId)
        dest.writeInt(productId)
        dest.writeInt(startPrice)
        dest.writeString(imei)

        // The list is written as a count followed by each id, so [4, 9] becomes 2, 4, 9, and an
        // empty list writes only 0.
        dest.writeInt(ppvIds.size)
        for(id in ppvIds){
            dest.writeInt(id)
        }

        dest.writeInt(productLevelId)
        dest.writeInt(skuId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmParam> {
        override fun createFromParcel(parcel: Parcel): ConfirmParam {
            return ConfirmParam(parcel.readString()!!
                    ,parcel.readInt()
                    ,parcel.readInt(),parcel.readInt()
                    ,parcel.readString()!!
                    ,mutableListOf<Int>().apply {
                // The count is read first, then that many ints. This argument is evaluated before
                // productLevelId and skuId are read, which matches the write order.
                val size = parcel.readInt()
                for(i in 0 until size){
                    add(parcel.readInt())
                }
            }, parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<ConfirmParam?> {
            return arrayOfNulls(size)
        }
    }
}
