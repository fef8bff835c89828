/*
 * Describes a selectable sub-item, with its illustration and optional tags, that can be flattened
 * into a Parcel and rebuilt from one. writeToParcel writes the fields in a fixed order: booleans
 * as 1/0 ints, the illustration through its own writer, then a presence flag and a count for the
 * tags. createFromParcel reads them in exactly that order, so adding or moving a field means
 * editing both methods. The nested Tag class follows the same pattern for its two strings.
 */
package com.qualador.opt.p.accurategrading.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.qualador.opt.p.accurategrading.model.AccurateGradingInfoGroupItem.Illustration

import java.util.ArrayList

@Keep
data class AccurateGradingInfoSubItem(
    var subOrder: Int = 0,
    var isPreferred: Boolean = false, // 是否选中
    var subItemDisable: Boolean = false,
    var subItemName: String = "",
    var subItemId: Int = 0,
    var propertyId: Int = 0,
    var type: Int = ViewTypeEnum.VIEW_TYPE_ITEM.type,
    var illustration: AccurateGradingInfoGroupItem.Illustration = AccurateGradingInfoGroupItem.Illustration(),
    var tags: ArrayList<Tag>? = null // 备注，用于描述子项,可以为空
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccurateGradingInfoSubItem> =
            object : Parcelable.Creator<AccurateGradingInfoSubItem> {

                override fun createFromParcel(parcel: Parcel): AccurateGradingInfoSubItem {
                    val subOrder: Int
                    val isPreferred: Boolean
                    val disable: Boolean
                    val subItemName: String?
                    val subItemId: Int
                    val propertyId: Int
                    val type: Int
                    var illustration: Illustration
                    var tags: ArrayList<Tag>? = null

                    subOrder = parcel.readInt()
                    // Booleans travel as ints, and any nonzero value reads back as true.
                    isPreferred = parcel.readInt() != 0
                    disable = parcel.readInt() != 0
                    subItemName = parcel.readString()
                    subItemId = parcel.readInt()
                    propertyId = parcel.readInt()
                    type = parcel.readInt()
                    // The illustration is read inline by its own CREATOR, so it must sit at this
                    // same position, where illustration.writeToParcel put it.
                    illustration = Illustration.CREATOR.createFromParcel(parcel)

                    // A flag of 0 means tags was null when written. It stays null here rather than
                    // becoming an empty list, so null and empty lists stay distinct across the
                    // round trip.
                    val hasTags = parcel.readInt() != 0
                    if (hasTags) {
                        val size = parcel.readInt()
                        tags = ArrayList<Tag>(size)
                        for (i in 0..size - 1) tags!!.add(Tag.CREATOR.createFromParcel(parcel))
                    }
                    // subItemName is asserted non-null here, so a null string read from the parcel
                    // throws a NullPointerException instead of producing an item.
                    return AccurateGradingInfoSubItem(
                        subOrder, isPreferred, disable, subItemName!!, subItemId, propertyId, type, illustration, tags
                    )
                }


                override fun newArray(size: Int): Array<AccurateGradingInfoSubItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    @Keep
    data class Tag(
        var code: String,
        var name: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tag> =
                object : Parcelable.Creator<Tag> {

                    // Reads code and then name, the same order writeToParcel writes them. A null
                    // string for either fails the !! assertion.
                    override fun createFromParcel(parcel: Parcel): Tag {
                        val code: String
                        val name: String
                        code = parcel.readString()!!
                        name = parcel.readString()!!
                        return Tag(code, name)
                    }


                    override fun newArray(size: Int): Array<Tag?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subOrder)
        parcel.writeInt(if (isPreferred) 1 else 0)
        parcel.writeInt(if (subItemDisable) 1 else 0)
        parcel.writeString(subItemName)
        parcel.writeInt(subItemId)
        parcel.writeInt(propertyId)
        parcel.writeInt(type)
        illustration.writeToParcel(parcel, flags)

        // A non-null list writes 1, its size, then each tag, so two tags give 1, 2, tag, tag. A
        // null list writes only 0, which matches the hasTags check in createFromParcel.
        tags?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            forEach {
                it.writeToParcel(parcel, flags)

            }
        } ?: let {
            parcel.writeInt(0)
        }
    }
}
