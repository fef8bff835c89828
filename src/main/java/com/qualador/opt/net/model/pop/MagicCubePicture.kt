/*
 * Parcelable picture entry: writeToParcel writes the five fields in declaration order, and the
 * Creator behind the static CREATOR rebuilds an instance by reading them back in that same order.
 */
package com.qualador.opt.net.model.pop

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MagicCubePicture(
        val pictureExplain: String? = null,
        val pictureExplainCode: String? = null,
        val pictureOrder: Int = 0,
        val pictureUrl: String? = null,
        val ruleId: String? = null
) :Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pictureExplain)
        dest.writeString(pictureExplainCode)
        dest.writeInt(pictureOrder)
        dest.writeString(pictureUrl)
        dest.writeString(ruleId)
    }

    class Creator : Parcelable.Creator<MagicCubePicture> {
        override fun createFromParcel(parcel: Parcel): MagicCubePicture {
            // Read order must mirror writeToParcel (string, string, int, string, string); any
            // mismatch shifts values into the wrong fields.
            return MagicCubePicture(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MagicCubePicture?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagicCubePicture> = Creator()
    }
}
