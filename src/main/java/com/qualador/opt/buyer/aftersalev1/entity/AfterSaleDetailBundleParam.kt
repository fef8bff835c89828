/*
 * Carries an after-sale serial number and optional display fields between Android components
 * through a hand-written Parcelable. writeToParcel writes four strings and then the flag, and
 * CREATOR reads them back in the same order, so both must change together when a field is added or
 * moved.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import android.os.Parcel
import android.os.Parcelable

data class AfterSaleDetailBundleParam(
    val returnSerialNo: String,
    val toolbarTitle: String? = null,
    val statusName: String? = null,
    val returnReason: String? = null,
    val canAppeal: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AfterSaleDetailBundleParam> {
        override fun createFromParcel(parcel: Parcel): AfterSaleDetailBundleParam {
            // The first read is cast to non-null, so a parcel holding null in that slot throws
            // here.
            return AfterSaleDetailBundleParam(
                parcel.readString() as String,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AfterSaleDetailBundleParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(returnSerialNo)
            writeString(toolbarTitle)
            writeString(statusName)
            writeString(returnReason)
            // The flag goes out as 1 or 0, and any non-zero int reads back as true.
            writeInt(if (canAppeal) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
