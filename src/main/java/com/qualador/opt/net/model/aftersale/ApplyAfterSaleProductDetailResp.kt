/*
 * Carries the product details returned for an after-sale application and makes them Parcelable.
 * Unlike the search body, no presence flags are used: writeToParcel and createFromParcel walk the
 * same twenty fields in the same order. Strings go through writeString and readString, booleans
 * travel as 1/0 ints, and price goes through Java serialization because it is typed as the
 * abstract Number. The three nullable title strings can come back as null, while the other strings
 * are asserted non-null on read.
 */
package com.qualador.opt.net.model.aftersale

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ApplyAfterSaleProductDetailResp(
        val brandId: Int = 0,
        val brandName: String = "",
        val imei: String = "",
        val price: Number = 0,
        val productId: Int = 0,
        val productName: String = "",
        val levelId: Int = 0,
        val levelName: String = "",// 订单原始级别
        val productNo: String = "",
        val sealingBagNo: String = "",
        val sku: Int = 0,
        val skuName: String = "",
        val showCompensationExcept: Boolean = true,// 是否展示用户申诉输入框
        val isBjkOrder: Boolean = false,
        val saleOrderType: Int = 0, // 售后商品活动类型
        val mainTitle: String? = null, // 头标题
        val viceTitle: String? = null, // 副标题
        val qualityName: String? = null, // 商品等级名称
        val showQualityName: Boolean = false, // 商品等级
        val saleStandard: Int = 0
) : Parcelable {

    /**
     * True only when saleOrderType is 260 or 250; any other value, including the default 0, gives
     * false.
     */
    fun isLiangJiShenKuCun(): Boolean {
        return saleOrderType == 260 || saleOrderType == 250
    }
    companion object CREATOR : Parcelable.Creator<ApplyAfterSaleProductDetailResp> {
        override fun createFromParcel(parcel: Parcel): ApplyAfterSaleProductDetailResp {
            return ApplyAfterSaleProductDetailResp(
                    brandId = parcel.readInt(),
                    brandName = parcel.readString()!!,
                    imei = parcel.readString()!!,
                    price = parcel.readSerializable() as Number,
                    productId = parcel.readInt(),
                    productName = parcel.readString()!!,
                    levelId = parcel.readInt(),
                    levelName = parcel.readString()!!,
                    productNo = parcel.readString()!!,
                    sealingBagNo = parcel.readString()!!,
                    sku = parcel.readInt(),
                    skuName = parcel.readString()!!,
                    showCompensationExcept = parcel.readInt() != 0,
                    isBjkOrder = parcel.readInt() != 0,
                    saleOrderType = parcel.readInt(),
                    mainTitle = parcel.readString(),
                    viceTitle = parcel.readString(),
                    qualityName = parcel.readString(),
                    showQualityName = parcel.readInt() != 0,
                    saleStandard = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ApplyAfterSaleProductDetailResp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(brandId)
        parcel?.writeString(brandName)
        parcel?.writeString(imei)
        // The cast succeeds for JDK number classes such as Integer or Double, which implement
        // Serializable; writeSerializable stores the class along with the value.
        parcel?.writeSerializable(price as java.io.Serializable)
        parcel?.writeInt(productId)
        parcel?.writeString(productName)
        parcel?.writeInt(levelId)
        parcel?.writeString(levelName)
        parcel?.writeString(productNo)
        parcel?.writeString(sealingBagNo)
        parcel?.writeInt(sku)
        parcel?.writeString(skuName)
        // createFromParcel maps any non-zero int back to true.
        parcel?.writeInt(if (showCompensationExcept) 1 else 0)
        parcel?.writeInt(if (isBjkOrder) 1 else 0)
        parcel?.writeInt(saleOrderType)
        parcel?.writeString(mainTitle)
        parcel?.writeString(viceTitle)
        parcel?.writeString(qualityName)
        parcel?.writeInt(if (showQualityName) 1 else 0)
        // saleStandard is last on both sides, so a new field must be added at the same position in
        // createFromParcel as well.
        parcel?.writeInt(saleStandard)
    }
}
