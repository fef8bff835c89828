/*
 * Holds an id and name pair that is written to and read from a Parcel as an int followed by a
 * string, in that order.
 */
package com.qualador.opt.optpublic.deeplink.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 市场价格
 */
@Keep
data class SearchHelperLevel(
        val id: Int,
        val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<SearchHelperLevel> {
        override fun createFromParcel(parcel: Parcel): SearchHelperLevel {
            // The non-null assertion throws if the parcel holds a null string at this position, so
            // the name must have been written non-null.
            return SearchHelperLevel(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchHelperLevel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHelperLevel> = Creator()
    }
}
