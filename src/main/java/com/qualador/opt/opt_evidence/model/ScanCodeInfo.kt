/*
 * Parcelable pairing of a scanned code with optional product details, written and read by hand.
 * The parcel holds the code string, then an int flag, then the product's fields only when the flag
 * is 1.
 */
package com.qualador.opt.opt_evidence.model

import android.os.Parcel
import android.os.Parcelable

data class ScanCodeInfo(
    val scanCode: String?,
    val productInfo: ScanProductInfo? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scanCode)
        // The flag tells the reader whether product fields follow, since a null product writes
        // nothing else.
        if(productInfo == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            productInfo.writeToParcel(dest,flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<ScanCodeInfo> {
        override fun createFromParcel(parcel: Parcel): ScanCodeInfo {
            // Arguments are evaluated left to right, so the code is read before the flag, matching
            // the write order.
            return ScanCodeInfo(parcel.readString(),
                if(parcel.readInt()==0) null else ScanProductInfo.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ScanCodeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
