/*
 * Holds a video entry's name and url and moves it through a Parcel as two strings.
 */
package com.qualador.opt.opt_evidence.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EvidenceVideoItem(
    var name: String? = "",
    var url: String? = null,
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Name is written first, then url; createFromParcel reads them back in the same order, so
        // the two must change together.
        out.writeString(name)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<EvidenceVideoItem> {
        override fun createFromParcel(parcel: Parcel): EvidenceVideoItem {
            return EvidenceVideoItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<EvidenceVideoItem?> {
            return arrayOfNulls(size)
        }
    }
}
