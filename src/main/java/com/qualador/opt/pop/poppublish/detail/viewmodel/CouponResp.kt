/*
 * Coupon result data that can be passed between Android components as a Parcelable, with its five
 * fields written and read by hand.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CouponResp(
    val couponId: String? = null,
    val itemDraftId: String? = null,
    val itemNo: String? = null,
    var fixPrice: Int = 0,
    var selfPrice: Int = 0,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel: three strings, then fixPrice and selfPrice. Changing
     * either side alone shifts values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(couponId)
        out.writeString(itemDraftId)
        out.writeString(itemNo)
        out.writeInt(fixPrice)
        out.writeInt(selfPrice)
    }

    companion object CREATOR : Parcelable.Creator<CouponResp> {
        override fun createFromParcel(parcel: Parcel): CouponResp {
            return CouponResp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CouponResp?> {
            return arrayOfNulls(size)
        }
    }
}
