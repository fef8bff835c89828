/*
 * Holds one after-sale return reason, with an optional remark and optional child reasons, and
 * copies it to and from an Android Parcel by hand. writeToParcel and Creator.createFromParcel must
 * handle the fields in exactly the same order, because a Parcel is read back in the order it was
 * written. Each nullable part is preceded by a 1 or 0 int marking present or null. isSelect is the
 * only mutable field, and it is parceled as well.
 */
package com.qualador.opt.net.model.aftersale

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ApplyAfterSaleReturnReasonResp constructor(
        val reasonId: Int = 0,
        val reasonName: String = "",
        val reasonType: Int = 0,
        val reasonPpnId: Int = 0,
        val reasonPpnName: String = "",
        val reasonRemark: ReasonRemark? = null,
        // UI是否选中
        var isSelect: Boolean = false,
        val childReasons: List<ChildReason>? = emptyList()) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reasonId)
        out.writeString(reasonName)
        out.writeInt(reasonType)
        out.writeInt(reasonPpnId)
        out.writeString(reasonPpnName)
        // The marker tells the reader whether to call ReasonRemark.CREATOR or to leave the remark
        // null.
        if (reasonRemark == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reasonRemark.writeToParcel(out, flags)
        }
        out.writeInt(if (isSelect) 1 else 0)
        // For two children this writes 1, then 2, then each child's fields. A null list writes
        // only 0. An empty list writes 1 and 0 and is read back as an empty list, not null.
        if (childReasons == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(childReasons.size)
            for (reason in childReasons) {
                reason.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ApplyAfterSaleReturnReasonResp> {
        override fun createFromParcel(parcel: Parcel): ApplyAfterSaleReturnReasonResp {
            return parcel.run {
                val reasonId = readInt()
                // The non-null assertion matches the writer, which only writes non-nullable
                // strings for these fields.
                val reasonName = readString()!!
                val reasonType = readInt()
                val reasonPpnId = readInt()
                val reasonPpnName = readString()!!
                val ty = readInt()
                val reasonRemark = if (ty == 0) null else ReasonRemark.CREATOR.createFromParcel(this)
                val ty1 = readInt()
                val isSelect = ty1 != 0
                val ty2 = readInt()
                // A 0 marker restores null, not the emptyList default, so null and empty stay
                // distinct after the round trip.
                val childReasons = if (ty2 == 0) null else {
                    val ty3 = readInt()
                    val rst = ArrayList<ChildReason>(ty3)
                    repeat(ty3) {
                        rst.add(ChildReason.CREATOR.createFromParcel(this))
                    }
                    rst
                }
                ApplyAfterSaleReturnReasonResp(reasonId, reasonName, reasonType, reasonPpnId,
                        reasonPpnName, reasonRemark, isSelect, childReasons)
            }
        }

        override fun newArray(size: Int): Array<ApplyAfterSaleReturnReasonResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyAfterSaleReturnReasonResp> = Creator()
    }
}
