/*
 * Parcelable search preset wrapping an optional PresetFilterModel and an optional round document
 * id. Each nullable value is written as a flag of 1 or 0, followed by the value only when it is
 * present. The Parcel constructor reads the same sequence back, so a null searchData leaves just
 * the 0 before the id's flag.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 类描述：搜索需要的数据
 */
@Keep
data class PresetModel(
    val searchData: PresetFilterModel?,
    val roundDocumentId: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PresetFilterModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are written as a presence flag followed by the value
        if (searchData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The filter is written inline, so the reader must call PresetFilterModel.CREATOR
            // directly and not readParcelable.
            searchData.writeToParcel(parcel, flags)
        }
        if (roundDocumentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roundDocumentId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PresetModel> {
        override fun createFromParcel(parcel: Parcel): PresetModel {
            return PresetModel(parcel)
        }

        override fun newArray(size: Int): Array<PresetModel?> {
            return arrayOfNulls(size)
        }
    }
}
