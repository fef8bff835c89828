/*
 * Holds one personnel record and carries it between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. The nullable id and
 * timestamp are each preceded by an int flag, 0 for null and 1 for present.
 */
package com.qualador.opt.pop.poppublish.net

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class YunPersonnelModel(
    var id: Int? = null,
    var name: String? = null,
    var employeeNo: String? = null,
    var employeeRoleName: String? = null,
    var employeeRoleType: Int = 0,
    var timestamp: Long? = null
) : Parcelable {
    /**
     * For example, id = 7 is written as 1 then 7, but id = null is written as 0 alone, so the
     * value read is skipped.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        if (source.readInt() == 0) null else source.readLong()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (id == null) 0 else 1)
        id?.let { dest.writeInt(it) }
        dest.writeString(name)
        dest.writeString(employeeNo)
        dest.writeString(employeeRoleName)
        dest.writeInt(employeeRoleType)
        dest.writeInt(if (timestamp == null) 0 else 1)
        timestamp?.let { dest.writeLong(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YunPersonnelModel> = object : Parcelable.Creator<YunPersonnelModel> {
            override fun createFromParcel(source: Parcel): YunPersonnelModel = YunPersonnelModel(source)
            // Returns a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<YunPersonnelModel?> = arrayOfNulls(size)
        }
    }
}
