/*
 * Carries the settings for one permission request (permission names, button texts, rationale,
 * optional nested dialog and float models, and a deny flag) across a Parcel. Writing and reading
 * must match field for field: writeToParcel emits the fields in declaration order, and the Parcel
 * constructor consumes them in that same order. Each nullable nested model is preceded by an int
 * flag, 0 for absent and 1 for present. CREATOR sends unparceling to that constructor.
 */
package com.qualador.opt.ahs_permission

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PermissionRequestParam(
        val permissions: ArrayList<String> = ArrayList(),
        var positiveButtonText: String? = null,
        var negativeButtonText: String? = null,
        var rationale: String? = null,
        val appSettingDialogParam: AppSettingDialogParam? = null,
        val topFloatModel: PermissionFloatModel? = null,
        val showAppSettingDialogAfterDeny: Boolean = false
) : Parcelable {
    /**
     * Reads in writeToParcel's order; a 0 flag yields null, any other value makes the nested
     * CREATOR read the model's own fields next.
     */
    constructor(source: Parcel) : this(
            source.createStringArrayList(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else AppSettingDialogParam.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else PermissionFloatModel.CREATOR.createFromParcel(source),
            source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeStringList(permissions)
        writeString(positiveButtonText)
        writeString(negativeButtonText)
        writeString(rationale)
        if (appSettingDialogParam == null) {
            writeInt(0)
        } else {
            writeInt(1)
            appSettingDialogParam.writeToParcel(out, flags)
        }

        if (topFloatModel == null) {
            writeInt(0)
        } else {
            writeInt(1)
            topFloatModel.writeToParcel(out, flags)
        }
        // The Boolean travels as 1 or 0, and the constructor treats any nonzero int as true.
        writeInt((if (showAppSettingDialogAfterDeny) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionRequestParam> = object : Parcelable.Creator<PermissionRequestParam> {
            override fun createFromParcel(parcel: Parcel): PermissionRequestParam = PermissionRequestParam(parcel)
            override fun newArray(size: Int): Array<PermissionRequestParam?> = arrayOfNulls(size)
        }
    }
}
