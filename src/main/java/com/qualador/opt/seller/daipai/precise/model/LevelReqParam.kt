/*
 * Holds a product id and an optional list of ids, made Parcelable by hand. The list is written as
 * a presence flag followed by its size and items, and productId comes last; createFromParcel reads
 * the fields in the same order.
 */
package com.qualador.opt.seller.daipai.precise.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class LevelReqParam(
    val pricePropertyValueIds: List<Int>?,
    val productId: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LevelReqParam> {
        override fun createFromParcel(parcel: Parcel): LevelReqParam {
            return LevelReqParam(
                pricePropertyValueIds = if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                productId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LevelReqParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        pricePropertyValueIds?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { value ->
                out.writeInt(value)
            }
        } ?: run {
            out.writeInt(0)
        }
        out.writeInt(productId)
    }
}
