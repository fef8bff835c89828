/*
 * Carries the parameters of a jump into a JDX page as a Parcelable, so it can be passed between
 * Android components. writeToParcel and the Parcel constructor work as a pair: strings go in
 * declaration order, and itemCount is written with a presence flag so that a null value survives
 * the round trip.
 */
package com.qualador.opt.optpublic.jdx.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 拉京东信勘协议
 * @param page jdxAuth/poppublish/popdetail/buyerProductDetail/optCreateOrder/optOrderDetail
 * @param productNo 产品模板Id
 * @param orderNo 订单编号
 * @param itemCount 下单书目数
 */
@Keep
data class JdxJumpModel(
    val page: String? = null,
    val authToken: String? = null,
    val authCode: String? = null,
    val jdxCode: String? = null,
    val productNo: String? = null,
    val orderNo: String? = null,
    val itemCount: Int? = null,
    val sourceUrl: String? = null,
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly, because reordering either side shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(page)
        parcel.writeString(authToken)
        parcel.writeString(authCode)
        parcel.writeString(jdxCode)
        parcel.writeString(productNo)
        parcel.writeString(orderNo)
        // For example, null writes just 0, while 5 writes 1 then 5, so the reader reads the second
        // int only after a non-zero flag.
        itemCount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(sourceUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up a static field named CREATOR to rebuild instances, which is why the
     * companion has this name.
     */
    companion object CREATOR : Parcelable.Creator<JdxJumpModel> {
        override fun createFromParcel(parcel: Parcel): JdxJumpModel = JdxJumpModel(parcel)

        override fun newArray(size: Int): Array<JdxJumpModel?> = arrayOfNulls(size)
    }
}
