/*
 * Holds the detail record of one operational centre: its ids, names, address, serial number,
 * status, audit fields and three optional strings for phone numbers and an adjustment reason.
 * Missing numbers default to -1 and missing required text to an empty string. The class is
 * Parcelable, so Android can pass it between components. writeToParcel writes every field in
 * declaration order, the Parcel constructor reads them back in that same order, and CREATOR is the
 * entry point the framework uses to rebuild instances.
 */
package com.qualador.opt.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its members, so anything that
 * finds the fields by name still works.
 */
@Keep
data class NProvinceDetailModelResp(
    val departmentPath: String = "",
    val operationalCentreAddress: String = "",
    val operationalCentreBlockId: Int = -1,
    val operationalCentreCityId: Int = -1,
    val operationalCentreCityName: String = "",
    val operationalCentreContactName: String = "",
    val operationalCentreCreatedBy: Int = -1,
    val operationalCentreCreatedDt: String = "",
    val operationalCentreDepartmentId: Int = -1,
    val operationalCentreDepartmentName: String = "",
    val operationalCentreDistrictId: Int = -1,
    val operationalCentreDistrictName: String = "",
    val operationalCentreId: Int = -1,
    val operationalCentreModifiedBy: Int = -1,

    val operationalCentreModifiedDt: String = "",
    val operationalCentreName: String = "",

    val operationalCentrePersonInCharge: Int = -1,
    val operationalCentreProvinceId: Int = -1,
    val operationalCentreProvinceName: String = "",
    val operationalCentreSerialNumber: String = "",
    val operationalCentreStatus: Int = -1,

    val persionInChargeMobile: String? = null,
    val operationalCentreContactPhone: String? = null,
    val adjustReasonDesc: String? = null
) : Parcelable {
    /**
     * Reads values by position only, so every read must match the type and order used in
     * writeToParcel. Each of the first 21 string reads uses !!, so a null there throws
     * NullPointerException. The last three fields may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Adding a field means writing it here and reading it in the constructor at the same position.
     * Otherwise every later value shifts, for example an Int would be read where a String was
     * written. The flags value is unused.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentPath)
        parcel.writeString(operationalCentreAddress)
        parcel.writeInt(operationalCentreBlockId)
        parcel.writeInt(operationalCentreCityId)
        parcel.writeString(operationalCentreCityName)
        parcel.writeString(operationalCentreContactName)
        parcel.writeInt(operationalCentreCreatedBy)
        parcel.writeString(operationalCentreCreatedDt)
        parcel.writeInt(operationalCentreDepartmentId)
        parcel.writeString(operationalCentreDepartmentName)
        parcel.writeInt(operationalCentreDistrictId)
        parcel.writeString(operationalCentreDistrictName)
        parcel.writeInt(operationalCentreId)
        parcel.writeInt(operationalCentreModifiedBy)
        parcel.writeString(operationalCentreModifiedDt)
        parcel.writeString(operationalCentreName)
        parcel.writeInt(operationalCentrePersonInCharge)
        parcel.writeInt(operationalCentreProvinceId)
        parcel.writeString(operationalCentreProvinceName)
        parcel.writeString(operationalCentreSerialNumber)
        parcel.writeInt(operationalCentreStatus)
        parcel.writeString(persionInChargeMobile)
        parcel.writeString(operationalCentreContactPhone)
        parcel.writeString(adjustReasonDesc)
    }

    /**
     * Zero means the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this object by the name CREATOR. createFromParcel simply calls the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<NProvinceDetailModelResp> {
        override fun createFromParcel(parcel: Parcel): NProvinceDetailModelResp {
            return NProvinceDetailModelResp(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<NProvinceDetailModelResp?> {
            return arrayOfNulls(size)
        }
    }

}
