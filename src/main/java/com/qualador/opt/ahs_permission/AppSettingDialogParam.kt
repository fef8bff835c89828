/*
 * Carries the texts for the dialog that AhsPermission.startAppSettings shows, and is Parcelable so
 * it can travel in a Bundle or Intent.
 */
package com.qualador.opt.ahs_permission

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @param title 标题
 * @param rationale 说明，解释为什么要开启权限
 * @param positiveButtonText 进入设置界面按钮文案
 * @param negativeButtonText 取消按钮文案
 */
@Keep
data class AppSettingDialogParam(
        val title: String,
        var rationale: String,
        var positiveButtonText: String? = null,
        var negativeButtonText: String? = null
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(rationale)
        parcel.writeString(positiveButtonText)
        parcel.writeString(negativeButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppSettingDialogParam> = Creator()
    }

    class Creator : Parcelable.Creator<AppSettingDialogParam> {
        override fun createFromParcel(parcel: Parcel): AppSettingDialogParam {
            // Title and rationale are non-null and read with !!, while the two button texts may
            // come back null.
            return AppSettingDialogParam(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<AppSettingDialogParam?> {
            return arrayOfNulls(size)
        }
    }

}
