/*
 * Holds a chosen step, type and list of ids, and carries them across Android Parcels.
 * writeToParcel writes the step, then the type, then the list size, then each id.
 * CREATOR.createFromParcel reads them back in that same order, so any change to one side must be
 * matched on the other.
 */
package com.qualador.opt.p.accurategrading.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class AccurateGradingInfoResult(
    var selectStep: Int,
    var selectType: Int,
    var selectId: MutableList<Int>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccurateGradingInfoResult> =
            object : Parcelable.Creator<AccurateGradingInfoResult> {

                override fun createFromParcel(parcel: Parcel): AccurateGradingInfoResult {
                    val selectStep: Int
                    val selectType: Int
                    val selectId: MutableList<Int>
                    selectStep = parcel.readInt()
                    selectType = parcel.readInt()
                    // The count written ahead of the ids sizes the list and bounds the loop. For
                    // example, a count of 3 reads three more ints, and a count of 0 gives an empty
                    // list.
                    val selectIdCount: Int = parcel.readInt()
                    selectId = ArrayList<Int>(selectIdCount)
                    for (i in 0..selectIdCount - 1) selectId.add(parcel.readInt())
                    return AccurateGradingInfoResult(selectStep, selectType, selectId)
                }


                override fun newArray(size: Int): Array<AccurateGradingInfoResult?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectStep)
        parcel.writeInt(selectType)
        // The size goes first so the reader knows how many ints follow.
        parcel.writeInt(selectId.size)
        selectId.forEach {
            parcel.writeInt(it)
        }
    }
}
