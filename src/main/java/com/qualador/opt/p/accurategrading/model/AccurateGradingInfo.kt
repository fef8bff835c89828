/*
 * Holds one step of a grading flow (its index, name, grouped items, last-page flag, type, total
 * step count and several ids) and moves it through a Parcel. The item list is written as a count
 * followed by each item's own parcel data, and createFromParcel reads that layout back.
 */
package com.qualador.opt.p.accurategrading.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AccurateGradingInfo(
    var step: Int = 0,
    var stepName: String = "",
    var initDataList:ArrayList<AccurateGradingInfoGroupItem> = arrayListOf(),
    var isLastPage:Boolean = false,
    var stepType:Int=0,//步骤类型
    var totalStep:Int = 0,
    var ppvId:Int = 0,
    var ppnId:Int = 0,
    var newPhoneId : Int = 0

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(step)
        parcel.writeString(stepName)
        // The count comes first so the reader knows how many item records follow; 3 items write 3
        // and then three records, each through the item's own writeToParcel.
        parcel.writeInt(initDataList.size)
        initDataList.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(if (isLastPage) 1 else 0)
        parcel.writeInt(stepType)
        parcel.writeInt(totalStep)
        parcel.writeInt(ppvId)
        parcel.writeInt(ppnId)
        parcel.writeInt(newPhoneId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccurateGradingInfo> {
        override fun createFromParcel(parcel: Parcel): AccurateGradingInfo {
            val step = parcel.readInt()
            val stepName = parcel.readString()!!
            val initDataListSize = parcel.readInt()
            val initDataList = ArrayList<AccurateGradingInfoGroupItem>(initDataListSize)
            repeat(initDataListSize){
                // Each item reads from the shared parcel position, so it must consume exactly what
                // it wrote, or every field after the list is misread.
                initDataList.add(AccurateGradingInfoGroupItem.CREATOR.createFromParcel(parcel))
            }
            val isLastPage = parcel.readInt()!=0
            val stepType = parcel.readInt()
            val totalStep = parcel.readInt()
            val ppvId = parcel.readInt()
            val ppnId = parcel.readInt()
            val newPhoneId = parcel.readInt()
            return AccurateGradingInfo(step,stepName,initDataList, isLastPage,stepType,totalStep,ppvId,ppnId,newPhoneId)
        }

        override fun newArray(size: Int): Array<AccurateGradingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
