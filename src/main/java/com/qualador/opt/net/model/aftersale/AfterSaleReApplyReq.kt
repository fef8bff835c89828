/*
 * Bundles property models, attachment codes, a remark, a return serial number, QuotationVideo
 * entries and three optional integers into a mutable, hand-written Parcelable. writeToParcel emits
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order, so
 * the two must change together. Each list is written as a count followed by its elements. Each
 * nullable Int is written as a 0/1 presence flag, followed by the value when it is present.
 * CREATOR hands incoming parcels to that constructor.
 */
package com.qualador.opt.net.model.aftersale

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.collections.mutableListOf

@Keep
data class AfterSaleReApplyReq(
    var propertiesModels: MutableList<PropertiesModel> = mutableListOf(),
    var attachmentCodes: MutableList<String?> = mutableListOf(),
    var remark: String = "",
    var returnSerialNo: String = "",
    var monitorDataRequestModel: MutableList<QuotationVideo> = mutableListOf(),
    var returnReason: Int? = null,
    var sealingBagFlag: Int? = null,
    var childReasonId: Int? = null

) : Parcelable {
    /**
     * Any read that falls out of step with writeToParcel misaligns every field read after it.
     */
    constructor(source: Parcel) : this(
        ArrayList<PropertiesModel>().apply {
            // The leading count says how many records follow; a count of 2 reads two
            // PropertiesModel objects back to back.
            repeat(source.readInt()) {
                this.add(parcelableCreator<PropertiesModel>().createFromParcel(source))
            }
        },
        source.createStringArrayList() as MutableList<String?>,
        source.readString()!!,
        source.readString()!!,
        ArrayList<QuotationVideo>().apply {
            repeat(source.readInt()) {
                this.add(QuotationVideo.CREATOR.createFromParcel(source))
            }
        },
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        },
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        },
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        },
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(propertiesModels.size)
        propertiesModels.forEach { it.writeToParcel(dest, flags) }
        dest.writeStringList(attachmentCodes)
        dest.writeString(remark)
        dest.writeString(returnSerialNo)
        dest.writeInt(monitorDataRequestModel.size)
        monitorDataRequestModel.forEach { it.writeToParcel(dest, flags) }
        returnReason?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        sealingBagFlag?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        childReasonId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AfterSaleReApplyReq> =
            object : Parcelable.Creator<AfterSaleReApplyReq> {
                override fun createFromParcel(source: Parcel): AfterSaleReApplyReq =
                    AfterSaleReApplyReq(source)

                // Returns an array of the requested size holding only nulls.
                override fun newArray(size: Int): Array<AfterSaleReApplyReq?> = arrayOfNulls(size)
            }
    }
}
