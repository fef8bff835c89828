/*
 * Holds a product id and an optional name, written to a Parcel as an int followed by a string and
 * read back in the same order.
 */
package com.qualador.opt.optpublic.deeplink.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 产品
 */
@Keep
data class SearchHelperProduct(
        val id: Int
        , val name: String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // A null name is written as a null string and read back as null, so this field needs no
        // separate presence flag.
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<SearchHelperProduct> {
        override fun createFromParcel(parcel: Parcel): SearchHelperProduct {
            return SearchHelperProduct(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchHelperProduct?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHelperProduct> = Creator()
    }
}
