/*
 * Holds one push message's fields and carries them across Android Parcels. writeToParcel writes
 * the ten properties in declaration order, and Creator reads them back in that same order, so the
 * two must change together. CREATOR gives the platform access to Creator.
 */
package com.qualador.opt.optpublic.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PushContentModel(
        val content: String = "",
        val jumpLink: String = "",
        val jumpType: Int = 0,
        val messageId: Int = 0,
        val messageType: Int = 0,
        val title: String = "",
        val isNeedPush: Int = 0,
        val isNeedNotify: String = "0",
        val joinType: Int = 0,
        val joinTemplateId: Int = 0
) : Parcelable {

    /**
     * The order here is the wire format: each read in Creator must find the same type at the same
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(content)
            writeString(jumpLink)
            writeInt(jumpType)
            writeInt(messageId)
            writeInt(messageType)
            writeString(title)
            writeInt(isNeedPush)
            // isNeedNotify is a String, unlike isNeedPush, so it goes through writeString and is
            // read back with readString.
            writeString(isNeedNotify)
            writeInt(joinType)
            writeInt(joinTemplateId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PushContentModel> {
        /**
         * Each !! throws if a string slot is null. writeToParcel never writes null there, because
         * all its strings are non-null.
         */
        override fun createFromParcel(parcel: Parcel) = PushContentModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<PushContentModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushContentModel> = Creator()
    }
}
