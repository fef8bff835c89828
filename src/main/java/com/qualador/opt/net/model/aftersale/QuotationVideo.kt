/*
 * Carries seven optional fields, none required, and makes them Parcelable. writeToParcel writes
 * the fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so any field added or moved must change in both places.
 */
package com.qualador.opt.net.model.aftersale

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class QuotationVideo(
    val description: String? = null,
    val link: Int? = null,
    val monitorDataUniqueKey: String? = null,
    val operateBeginDt: String? = null,
    val operateEndDt: String? = null,
    val resourceType: Int? = null,
    val resourceUrl: String? = null
) : Parcelable {

    /**
     * Each nullable Int is read as a presence flag first, and the value is read only when the flag
     * is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(description)
        // A nullable Int is written as flag 0 alone when null, or as 1 and then the value. For
        // example, link = 5 writes 1 and then 5.
        if (link == null) writeInt(0) else {
            writeInt(1)
            writeInt(link)
        }
        writeString(monitorDataUniqueKey)
        writeString(operateBeginDt)
        writeString(operateEndDt)
        if (resourceType == null) writeInt(0) else {
            writeInt(1)
            writeInt(resourceType)
        }
        writeString(resourceUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuotationVideo> {
            override fun createFromParcel(parcel: android.os.Parcel) = QuotationVideo(parcel)

            override fun newArray(size: Int): Array<QuotationVideo?> = arrayOfNulls(size)
        }
    }
}
