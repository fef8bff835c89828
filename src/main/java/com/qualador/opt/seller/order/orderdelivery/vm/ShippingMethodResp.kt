/*
 * Carries one shipping method option and flattens it into an Android Parcel and back.
 * writeToParcel emits the fields in a fixed order, writing the delivery-info list as a count
 * followed by each element's own parcel data. The CREATOR companion reads the fields back in
 * exactly that order to rebuild an instance.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ShippingMethodResp (
    var isChecked: Boolean = false,
    val logisticsName: String = "",
    val logisticsType: Int = -1,
    val logisticsCoop: Int = -1,
    val shippingDeliveryInfos: MutableList<ShippingDeliveryInfo> = mutableListOf(),
    val shippingType:Int = 0,
    val shippintTypeName:String ="",
    val remark: String? = null,
    val superscript: String? = null,
    val insuredRemindV2: String =""
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The field order here is the wire format: createFromParcel must read the same sequence, or
     * every later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeString(logisticsName)
        dest.writeInt(logisticsType)
        dest.writeInt(logisticsCoop)
        // The count comes before the elements so the reader knows how many ShippingDeliveryInfo
        // records to rebuild.
        dest.writeInt(shippingDeliveryInfos.size)
        shippingDeliveryInfos.forEach {
            it.writeToParcel(dest,flags)
        }
        dest.writeInt(shippingType)
        dest.writeString(shippintTypeName)
        dest.writeString(remark)
        dest.writeString(superscript)
        dest.writeString(insuredRemindV2)
    }

    companion object CREATOR : Parcelable.Creator<ShippingMethodResp> {
        override fun createFromParcel(parcel: Parcel): ShippingMethodResp {
            val isChecked = parcel.readInt() != 0
            // orEmpty maps a null read to an empty string, which keeps non-null fields non-null.
            val logisticsName = parcel.readString().orEmpty()
            val logisticsType = parcel.readInt()
            val logisticsCoop = parcel.readInt()
            // For size 0 the range 1..0 is empty, so no records are read and the list stays empty;
            // for size 2, two records are read.
            val size = parcel.readInt()
            val shippingDeliveryInfos = mutableListOf<ShippingDeliveryInfo>()
            (1..size).forEach {
                shippingDeliveryInfos.add(ShippingDeliveryInfo.CREATOR.createFromParcel(parcel))
            }
            val shippingType = parcel.readInt()
            val shippintTypeName = parcel.readString().orEmpty()
            // remark and superscript keep a null read as null, which matches their nullable types.
            val remark: String? = parcel.readString()
            val superscript = parcel.readString()
            val insuredRemindV2 = parcel.readString().orEmpty()
            return ShippingMethodResp(
                isChecked, logisticsName, logisticsType, logisticsCoop, shippingDeliveryInfos,shippingType,shippintTypeName,remark,superscript,insuredRemindV2)
        }
        override fun newArray(size: Int): Array<ShippingMethodResp?> {
            return arrayOfNulls(size)
        }
    }
}
