/*
 * Holds a child reason that points to its parent through parentReasonId, and parcels it by hand.
 * The Boolean is stored as a 1 or 0 int. reasonName is written as a possibly null string and read
 * back with readString without an assertion, so a null name survives. writeToParcel and
 * createFromParcel must keep the same field order, because the nested list in
 * ApplyAfterSaleReturnReasonResp reads each child straight from the shared Parcel.
 */
package com.qualador.opt.net.model.aftersale

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class ChildReason constructor(
        val needSelectPpv: Boolean = false,
        val parentReasonId: Int = 0,
        val reasonId: Int = 0,
        val reasonName: String? = "") : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (needSelectPpv) 1 else 0)
        out.writeInt(parentReasonId)
        out.writeInt(reasonId)
        out.writeString(reasonName)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ChildReason> {
        override fun createFromParcel(parcel: Parcel): ChildReason {
            return parcel.run {
                // Any nonzero int reads as true, not only 1.
                val ty = readInt()
                val needSelectPpv = ty != 0
                val parentReasonId = readInt()
                val reasonId = readInt()
                val reasonName = readString()
                ChildReason(needSelectPpv, parentReasonId, reasonId, reasonName)
            }
        }

        override fun newArray(size: Int): Array<ChildReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildReason> = Creator()
    }
}
