/*
 * Holds a status code, a message and related ids, and writes them to an Android Parcel and reads
 * them back by hand.
 */
package com.qualador.opt.pop.poppublish.accurategrading.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MessageModel(
    var code: Int = 0,
    var resultMsg: String = "",
    var data: String = "",
    var reportNum: String = "",//签未竣工的质检号
    var draftId: String = ""// 未签草稿的id
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel, which reads one int and then four strings in
     * this order; reordering either side scrambles every field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(code)
            writeString(resultMsg)
            writeString(data)
            writeString(reportNum)
            writeString(draftId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageModel> {
            override fun newArray(size: Int): Array<MessageModel?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): MessageModel {
                // Each string is forced non-null with !!, so a parcel holding a null string throws
                // here.
                return MessageModel(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

        }
    }

}
