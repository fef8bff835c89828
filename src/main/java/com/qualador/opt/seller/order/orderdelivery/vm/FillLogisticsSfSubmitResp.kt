/*
 * Carries the fields returned after a logistics submit and implements Parcelable by hand, so the
 * object can be written to and rebuilt from a Parcel. writeToParcel writes the fields in one fixed
 * order, and the nested Creator, published as CREATOR, reads them back in that same order.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 物流提交响应参数
 */
@Keep
data class FillLogisticsSfSubmitResp(
    val appointmentTime: String = "",
    val contactAddress: String = "",
    val contactName: String = "",
    val contactPhone: String = "",
    val expressNo: String = "",
    val itemCount: Int = 0,
    val supplyOrderNo: String = "",
    val logisticsCoopName: String = "",
    var orderNo: String? = null,    // 订单号 非必传
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(appointmentTime)
            writeString(contactAddress)
            writeString(contactName)
            writeString(contactPhone)
            writeString(expressNo)
            writeInt(itemCount)
            writeString(supplyOrderNo)
            writeString(logisticsCoopName)
            writeString(orderNo)
        }
    }

    class Creator : Parcelable.Creator<FillLogisticsSfSubmitResp> {
        /**
         * Reads match writeToParcel one for one; only orderNo skips !!, since it alone may have
         * been written as null.
         */
        override fun createFromParcel(parcel: Parcel): FillLogisticsSfSubmitResp = FillLogisticsSfSubmitResp(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )
        override fun newArray(size: Int): Array<FillLogisticsSfSubmitResp?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FillLogisticsSfSubmitResp> = Creator()
    }
}
