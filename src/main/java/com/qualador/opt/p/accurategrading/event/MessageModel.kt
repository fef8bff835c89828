/*
 * Wraps a numeric code, a result message and a data string in a Parcelable so they can be passed
 * between Android components. writeToParcel and CREATOR write and read the three fields in the
 * same order.
 */
package com.qualador.opt.p.accurategrading.event

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @description 统一消息类
 **/
@Keep
data class MessageModel(var code: Int = 0, var resultMsg: String = "", var data: String = "") :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(code)
            writeString(resultMsg)
            writeString(data)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            return parcel.run {
                // Each !! assumes the string was written non-null, which holds for parcels written
                // by writeToParcel from these non-null String fields.
                MessageModel(
                    readInt(),
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
