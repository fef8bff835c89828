/*
 * Holds a nullable list of pictures, each with a type, an optional url and tag, and a long-picture
 * flag, and writes them to and reads them from a Parcel by hand. The list is written as a presence
 * flag, a count, and then each picture's fields in place. The CREATOR reads them back in exactly
 * that order, so a change on one side must be mirrored on the other.
 */
package com.qualador.luban.draglayout.picture

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PicturesModel(
    var pictures: List<Picture>? = null
        ): Parcelable {
    @Keep
    data class Picture(
        var type: Int = 0,
        var url: String? = null,
        var tag: String? = null,
        var isLongPicture: Boolean = false
            ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(type)
            out.writeString(url)
            out.writeString(tag)
            // The boolean is stored as the int 1 or 0 and read back as true for any nonzero value.
            out.writeInt(if (isLongPicture) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Picture> = object : Parcelable.Creator<Picture> {
                override fun createFromParcel(parcel: Parcel): Picture {
                    // The fields are read in the order they were written: type, url, tag, then the
                    // flag.
                    return Picture(parcel.readInt(), parcel.readString(), parcel.readString(),
                            parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Picture?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        pictures?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { picture ->
                picture.writeToParcel(out, flags)
            }
        } ?: let {
            // A null list writes only 0 and reads back as null, while an empty list writes 1 and 0
            // and reads back as an empty list.
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PicturesModel> = object : Parcelable.Creator<PicturesModel> {
            override fun createFromParcel(parcel: Parcel): PicturesModel {
                val pictures = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<Picture>(size)
                    repeat(size) {
                        // Pictures are written inline with no class marker, so each one is read
                        // directly through Picture.CREATOR.
                        list.add(Picture.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
                return PicturesModel(pictures)
            }

            override fun newArray(size: Int): Array<PicturesModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
