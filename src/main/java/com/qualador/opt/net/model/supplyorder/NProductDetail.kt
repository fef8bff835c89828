/*
 * Carries one product's detail record and moves it between Android components through a Parcel.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order straight into the constructor, so both sequences must change together.
 * Number fields travel through Java serialization and Booleans travel as ints. The CREATOR field
 * is where Android looks for the reader.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 商品详情
 */
@Keep
data class NProductDetail(
    val bidPrice: Number = -1,              //参考成交价
    val createDt: Long = 0,                 //  创建时间
    val creditAmount: Number = 0.0,         //  额度金额
    val creditStatus: Boolean = false,      //  额度状态   1:有效   0:无效
    val finalDt: Long = 0,                  //  成交时间
    val imei: String = "",                  //  imei
    val levelId: Int = 0,                  //  成色Id
    val levelName: String = "",              //  成色名称
    val logisticsCompany: String = "",      //  物流公司名称
    val premiumRate: Number = 0.0,          //  溢价
    val productId: Int = 0,                   //  商品Id
    val productName: String = "",            //  商品名称
    val productSerialNo: String = "",        //  产品序列号
    val referencePrice: Int = -1,        //  市场参考价
    val returnCreditStatus: Boolean = false,      //  回退额度状态   1:有效   0:无效
    val returnDt: Long = 0,                 //  退回时间
    val returnLogistics: String = "",       //  退货物流单号
    val skuId: Int = 0,                       //  SkuId
    val skuName: String = "",                //  SkuName
    val startPrice: Int = -1,           //  起拍价
    val status: Int = 0,
    val statusName: String = ""             //  状态名称
) : Parcelable {

    /**
     * Writes fields in exactly the order the constructor declares them; Creator reads by position,
     * so adding or reordering a field here without the same change there shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel has no typed method for Number, so bidPrice, creditAmount and premiumRate are
        // written as serializable objects that keep their runtime class; for example, an Int stays
        // an Int.
        out.writeSerializable(bidPrice)
        out.writeLong(createDt)
        out.writeSerializable(creditAmount)
        // Booleans are encoded as 1 or 0, and the reader maps any nonzero int back to true.
        out.writeInt(if (creditStatus) 1 else 0)
        out.writeLong(finalDt)
        out.writeString(imei)
        out.writeInt(levelId)
        out.writeString(levelName)
        out.writeString(logisticsCompany)
        out.writeSerializable(premiumRate)
        out.writeInt(productId)
        out.writeString(productName)
        out.writeString(productSerialNo)
        out.writeInt(referencePrice)
        out.writeInt(if (returnCreditStatus) 1 else 0)
        out.writeLong(returnDt)
        out.writeString(returnLogistics)
        out.writeInt(skuId)
        out.writeString(skuName)
        out.writeInt(startPrice)
        out.writeInt(status)
        out.writeString(statusName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the object by passing each value it reads, by position, to the primary constructor.
     */
    class Creator : Parcelable.Creator<NProductDetail> {
        override fun createFromParcel(parcel: Parcel): NProductDetail {
            // readString() returns a nullable String, so !! asserts it; a parcel from
            // writeToParcel holds non-null strings because every String field is non-null.
            return NProductDetail(
                parcel.readSerializable() as Number,
                parcel.readLong(),
                parcel.readSerializable() as Number,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Number,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Allocates an array of nulls for the framework to fill when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<NProductDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NProductDetail> = Creator()
    }
}
