/*
 * Carries one product line of a delivery detail, with its status, naming, sealing-bag number,
 * bagging flags and optional accessories, and moves it between Android components through a
 * hand-written Parcel form. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Each nullable value is preceded by
 * an int flag, where 0 means null and 1 means data follows. Any field that is added or reordered
 * has to change both methods in step.
 */
package com.qualador.opt.pop.delivery.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.qualador.opt.net.model.popdelivery.DeliveryAccessoryInfo

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class DeliveryDetailProductModel(
        val brandId: Int = 0,
        val categoryId: Int = 0,
        val itemNo: String,
        var status: Int,
        var statusName: String,
        val levelName: String,
        val productName: String,
        val skuName: String,
        val sealingBagNo: String,
        var isBatch: Boolean,
        var prompt: String,
        val accessoryInfoList: List<DeliveryAccessoryInfo>? = null,
        val needBagging: Boolean,
        val onlyNeedSelfBagging: Boolean = false,
        val isPaipai: Boolean,
        val businessTagCode: Int? = 0
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryDetailProductModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryDetailProductModel {
            return DeliveryDetailProductModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    run {
                        // This reads the presence flag from writeToParcel, where 0 means the list
                        // was null. Otherwise a count follows, then that many parcelables, so a
                        // 2-item list reads as 1, 2, item, item.
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val n = parcel.readInt()
                            val list = ArrayList<DeliveryAccessoryInfo>(n)
                            for (i in 0 until n)
                                // The loader of this class is used to instantiate each accessory,
                                // and a null element makes the !! throw.
                                list.add(parcel.readParcelable(DeliveryDetailProductModel::class.java.classLoader)!!)
                            list
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeliveryDetailProductModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(brandId)
        out.writeInt(categoryId)
        out.writeString(itemNo)
        out.writeInt(status)
        out.writeString(statusName)
        out.writeString(levelName)
        out.writeString(productName)
        out.writeString(skuName)
        out.writeString(sealingBagNo)
        // Booleans are stored as 1 or 0 and read back as readInt() != 0.
        out.writeInt(if (isBatch) 1 else 0)
        out.writeString(prompt)
        accessoryInfoList.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { info ->
                    out.writeParcelable(info, flags)
                }
            }
        }
        out.writeInt(if (needBagging) 1 else 0)
        out.writeInt(if (onlyNeedSelfBagging) 1 else 0)
        out.writeInt(if (isPaipai) 1 else 0)
        // The code 3 is written as 1 then 3, while null is written as a single 0, matching the
        // conditional read at the end of createFromParcel.
        businessTagCode.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
    }
}
