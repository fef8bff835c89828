/*
 * Carries a web page's link, title, description and thumbnail between Android components through a
 * Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * with the bitmap written last as a nested Parcelable.
 */
package com.qualador.opt.optpublic.share

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ShareWebPageModel(
    val channels: String,
    val webUrl: String,
    val webTitle: String,
    val desc: String,
    var webThumb: String? = null,
    var webThumbBitMap: Bitmap? = null
) : Parcelable {

    /**
     * The first four strings are non-null here, which the non-null assertions in createFromParcel
     * rely on when reading them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channels)
        parcel.writeString(webUrl)
        parcel.writeString(webTitle)
        parcel.writeString(desc)
        parcel.writeString(webThumb)
        parcel.writeParcelable(webThumbBitMap, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShareWebPageModel> {
        override fun createFromParcel(parcel: Parcel): ShareWebPageModel {
            return ShareWebPageModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(ShareWebPageModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ShareWebPageModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * JvmField exposes this as a static field named CREATOR, the name the Parcelable mechanism
     * looks for.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareWebPageModel> = Creator()
    }
}
