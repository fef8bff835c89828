/*
 * Carries an after-sale application request and lets Android pass it between components through a
 * Parcel. writeToParcel writes every field in declaration order, putting a size before each list
 * and a 0/1 presence flag before each nullable Int and the video list. Creator.createFromParcel
 * reads the same sequence back into the constructor, so adding or reordering a field means
 * changing both sides together.
 */
package com.qualador.opt.net.model.aftersale

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ApplyAfterSaleReq(
    var attachmentCodes: List<String> = emptyList(),
    var orderNo: String = "",

    var propertiesModels: MutableList<PropertiesModel> = java.util.ArrayList(),

    var remark: String = "",

    var returnReason: Int? = null,

    var sealingBagNo: String? = null,

    var monitorDataRequestModel: MutableList<QuotationVideo>? = null,  //监控视频

    var sealingBagFlag: Int? = null,

    var recyclerExpectType: Int? = null,
    var recyclerExpectPrice: Int? = null,

    //版本兼容标识，默认传参quotation-return:0.1
    var versionCompatible: String = "quotation-return:0.1",

    //退货原因id
    var childReasonId: Int? = null,
) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeStringList(attachmentCodes)
        dest.writeString(orderNo)
        // The element count goes first so the reader knows how many PropertiesModel entries
        // follow; an empty list writes just 0.
        dest.writeInt(propertiesModels.size)
        propertiesModels.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(remark)
        // Nullable Ints use a presence flag: null writes only 0, while returnReason = 3 writes 1
        // then 3.
        if (returnReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(returnReason!!)
        }
        // writeString accepts null itself, so sealingBagNo needs no flag and is read back with a
        // plain readString.
        dest.writeString(sealingBagNo)
        // The flag keeps null apart from an empty list: null writes 0, and an empty list writes 1
        // then a size of 0.
        if (monitorDataRequestModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(monitorDataRequestModel!!.size)
            monitorDataRequestModel!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (sealingBagFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sealingBagFlag!!)
        }
        if (recyclerExpectType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recyclerExpectType!!)
        }
        if (recyclerExpectPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recyclerExpectPrice!!)
        }
        dest.writeString(versionCompatible)
        if (childReasonId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(childReasonId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyAfterSaleReq> = Creator()
    }

    class Creator : Parcelable.Creator<ApplyAfterSaleReq> {

        override fun createFromParcel(parcel: Parcel): ApplyAfterSaleReq {

            // The arguments are positional and must follow the write order exactly; the !! on the
            // non-null Strings throws if the parcel holds null there.
            return ApplyAfterSaleReq(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                MutableList(parcel.readInt(),
                    { parcelableCreator<PropertiesModel>().createFromParcel(parcel) }),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt(),
                    { QuotationVideo.CREATOR.createFromParcel(parcel) }),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ApplyAfterSaleReq?> {
            return arrayOfNulls(size)
        }
    }
}
