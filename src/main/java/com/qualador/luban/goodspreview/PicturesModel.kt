/*
 * Parcelable data for a list of pictures and for each picture. Writing and reading use a fixed
 * field order: PicturesModel writes a presence flag, then a count, then each Picture's fields. The
 * matching CREATOR reads them back in that same order, so writeToParcel and createFromParcel must
 * be changed together.
 */
package com.qualador.luban.goodspreview

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 实物图片分组信息
 */
@Keep
data class PicturesModel(
    var pictures: List<Picture>? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, two pictures write 1, 2, then two Picture records, while a null list writes a
     * single 0. An empty list writes 1, 0 and reads back as empty, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pictures?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { p ->
                p.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    /**
     * type defaults to 1, which the preview activity treats as downloadable when url is set.
     */
    @Keep
    data class Picture(
        var type: Int = 1,
        var tag: String? = null,
        var url: String? = null,
        var thumbnailUrl: String? = null,
        var isLongPicture: Boolean = false,
        val desc: String? = null
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The boolean is stored as an int, 1 or 0, and every field must stay in the order
         * createFromParcel reads it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeString(tag)
            parcel.writeString(url)
            parcel.writeString(thumbnailUrl)
            parcel.writeInt(if(isLongPicture) 1 else 0)
            parcel.writeString(desc)
        }

        /**
         * Android finds the creator through the static field named CREATOR, which a companion
         * object with that name provides.
         */
        companion object CREATOR : Parcelable.Creator<Picture> {
            override fun createFromParcel(parcel: Parcel): Picture {
                return Picture(
                    type = parcel.readInt(),
                    tag = parcel.readString(),
                    url = parcel.readString(),
                    thumbnailUrl = parcel.readString(),
                    isLongPicture = parcel.readInt() != 0,
                    desc = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Picture?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PicturesModel> {
        override fun createFromParcel(parcel: Parcel): PicturesModel {
            // a leading 0 marks a null list, otherwise the size and the items follow
            val pictures = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Allocates the list with the read count as its capacity, then reads exactly that
                // many Picture records.
                ArrayList<Picture>(size).apply {
                    for (i in 0 until size) {
                        add(Picture.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return PicturesModel(pictures)
        }

        override fun newArray(size: Int): Array<PicturesModel?> {
            return arrayOfNulls(size)
        }
    }
}
