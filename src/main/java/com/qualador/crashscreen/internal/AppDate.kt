/*
 * Parcelable holder for an app's name, version name and version code. The three fields are written
 * and read back as strings in one fixed order.
 */
package com.qualador.crashscreen.internal

import android.os.Parcel
import android.os.Parcelable

internal data class AppDate(val name: String, val versionName: String, val versionCode: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(versionName)
        out.writeString(versionCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppDate> = Creator()
    }
    class Creator: Parcelable.Creator<AppDate> {
        override fun createFromParcel(parcel: Parcel): AppDate {
            // Reads must follow the write order of writeToParcel. A null string in the parcel
            // throws here because of !!.
            return AppDate(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppDate?> {
            return arrayOfNulls(size)
        }

    }

}
