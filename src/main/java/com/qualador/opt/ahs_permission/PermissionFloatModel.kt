/*
 * Parcelable pair of a title and a description text.
 */
package com.qualador.opt.ahs_permission

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PermissionFloatModel @JvmOverloads constructor(
        val title: String,
        val description: String
) : Parcelable {

    /**
     * Title then description are written, and createFromParcel reads them in that order and
     * asserts both non-null with !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionFloatModel> = Creator()
    }

    class Creator : Parcelable.Creator<PermissionFloatModel> {
        override fun createFromParcel(parcel: Parcel): PermissionFloatModel {
            return PermissionFloatModel(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PermissionFloatModel?> {
            return arrayOfNulls(size)
        }
    }

}
