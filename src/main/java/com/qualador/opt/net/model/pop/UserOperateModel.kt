/*
 * Describes an operation by type, name and availability, made Parcelable by hand: writeToParcel
 * writes the three fields in order and the nested Creator, exposed as CREATOR, reads them back.
 */
package com.qualador.opt.net.model.pop

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserOperateModel(
        val operateType: Int,
        val operateName: String,
        val canUse: Boolean

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(operateType)
            writeString(operateName)
            // canUse is stored as 1 or 0, and any nonzero value reads back as true.
            writeInt(if(canUse) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<UserOperateModel> {
        /**
         * Must read in the same order as the write; a null name throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): UserOperateModel {
            return UserOperateModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserOperateModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserOperateModel> = UserOperateModel.Creator()
    }
}
