/*
 * Carries three nullable strings across Android Parcel boundaries; writeToParcel and CREATOR must
 * agree on field order, since Parcel data is read back by position.
 */
package com.qualador.opt.p.accurategrading.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PopSensorModel(var inquiryKey: String? = null,
                          var productCode: String? = null,
                          var reportNo: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.inquiryKey)
        out.writeString(this.productCode)
        out.writeString(this.reportNo)
    }

    override fun describeContents(): Int {
        // Zero means the contents hold no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopSensorModel> {

            override fun createFromParcel(parcel: Parcel): PopSensorModel {
                // Reads fields in the order they were written: inquiryKey, productCode, reportNo;
                // reordering either side silently swaps values.
                return PopSensorModel(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PopSensorModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
