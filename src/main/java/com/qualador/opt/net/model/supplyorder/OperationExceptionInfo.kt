/*
 * Carries an exception type description that can be passed in a Parcel between Android components.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OperationExceptionInfo(val exceptionTypeDesc: String? = ""):Parcelable{
    override fun describeContents(): Int =0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the only field; createFromParcel reads it back in the same order.
        out.writeString(exceptionTypeDesc)
    }

    companion object CREATOR : Parcelable.Creator<OperationExceptionInfo> {
        override fun createFromParcel(parcel: Parcel): OperationExceptionInfo {
            // A null string that was written comes back as null, not as the empty default.
            return OperationExceptionInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<OperationExceptionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
