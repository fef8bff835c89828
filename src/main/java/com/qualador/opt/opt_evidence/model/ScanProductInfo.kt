/*
 * Parcelable product details for a scan result, stored as seven nullable strings. writeToParcel
 * and createFromParcel share one fixed field order, and ScanCodeInfo embeds these fields directly
 * after its flag.
 */
package com.qualador.opt.opt_evidence.model

import android.os.Parcel
import android.os.Parcelable

data class ScanProductInfo(
    val productNo:String?=null,
    val qualityName:String?=null,
    val mainTitle:String?=null,
    val viceTitle:String?=null,
    val productName:String?=null,
    val skuName:String?=null,
    val levelName:String?=null
):Parcelable{
    /**
     * No file descriptors are written, so the content flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the parcel layout, so any reordering or new field must be mirrored in
        // createFromParcel.
        dest.writeString(productNo)
        dest.writeString(qualityName)
        dest.writeString(mainTitle)
        dest.writeString(viceTitle)
        dest.writeString(productName)
        dest.writeString(skuName)
        dest.writeString(levelName)
    }
    companion object CREATOR : Parcelable.Creator<ScanProductInfo> {
        override fun createFromParcel(parcel: Parcel): ScanProductInfo {
            // Each readString fills the next constructor parameter in turn, from productNo to
            // levelName, mirroring writeToParcel.
            return ScanProductInfo(parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ScanProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
