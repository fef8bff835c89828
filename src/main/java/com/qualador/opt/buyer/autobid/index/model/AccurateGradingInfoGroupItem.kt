/*
 * Describes a grading group with its sub-items and an illustration of text plus resource entries,
 * and lets Android pass it between components as a Parcel. Each writeToParcel writes fields in a
 * fixed order, and the matching Creator reads them back in that same order, so the two must change
 * together. Lists go out as a count followed by each element, and nested objects use their own
 * writeToParcel and CREATOR. Booleans travel as ints, 1 for true and 0 for false.
 */
package com.qualador.opt.buyer.autobid.index.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AccurateGradingInfoGroupItem(
    var groupItemDesc: String = "",
    var isEdit: Boolean = false,
    var groupItemName: String = "",
    var groupItemType: String = "",
    var subItemList: MutableList<AccurateGradingInfoSubItem> = mutableListOf(),
    var illustration: Illustration = Illustration(),
    var type: Int = ViewTypeEnum.VIEW_TYPE_GROUPIE.type,
    var groupItemID: Int = 0,//组编号
    var checkGroupID: Int = 0,//检验组编号
    var isCheck: Boolean = false,//是否有检验
    var isThree: Boolean = false,//是否是3组检验
    var isMultiple: Boolean = false  // 该检验组能否多选
) : Parcelable {

    /**
     * The order of writes here is the parcel format, because createFromParcel reads by position,
     * so adding or moving one write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupItemDesc)
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeString(groupItemName)
        parcel.writeString(groupItemType)
        // The size goes first so the reader knows how many entries follow; three sub-items write 3
        // and then three sub-item records.
        parcel.writeInt(subItemList.size)
        subItemList.forEach { it.writeToParcel(parcel, flags) }
        // The illustration is written inline with no null marker, so the reader always expects one
        // right after the sub-items.
        illustration.writeToParcel(parcel, flags)
        parcel.writeInt(type)
        parcel.writeInt(groupItemID)
        parcel.writeInt(checkGroupID)
        parcel.writeInt(if (isCheck) 1 else 0)
        parcel.writeInt(if (isThree) 1 else 0)
        parcel.writeInt(if (isMultiple) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AccurateGradingInfoGroupItem> {
        /**
         * The constructor arguments are positional and follow the write order, and any nonzero int
         * read for a boolean becomes true.
         */
        override fun createFromParcel(parcel: Parcel): AccurateGradingInfoGroupItem {
            // The !! reads hold for parcels written by writeToParcel, since the string fields are
            // non-null and never written as null.
            return AccurateGradingInfoGroupItem(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<AccurateGradingInfoSubItem>().apply {
                    // Reads the count written before the elements; a count of 0 leaves the list
                    // empty.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Each sub-item reads its own fields from the current parcel position
                        // before the next one starts.
                        add(AccurateGradingInfoSubItem.CREATOR.createFromParcel(parcel))
                    }
                },
                Illustration.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccurateGradingInfoGroupItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccurateGradingInfoGroupItem> = Creator()
    }

    @Keep
    data class Illustration(
        var illustrationResources: List<IllustrationResource> = emptyList(),
        var illustrationText: String = "",
        var illustrationType: Int = 0,
        var updateDt: Long = 0
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Uses the same count-then-elements layout as the sub-item list.
            parcel.writeInt(illustrationResources.size)
            illustrationResources.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(illustrationText)
            parcel.writeInt(illustrationType)
            // updateDt is a Long, so it is written with writeLong and must be read back with
            // readLong.
            parcel.writeLong(updateDt)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Illustration> {
            override fun createFromParcel(parcel: Parcel): Illustration {
                return Illustration(
                    mutableListOf<IllustrationResource>().apply {
                        // Builds a MutableList from the written count, which is then stored in the
                        // read-only List property.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(IllustrationResource.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Illustration?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Illustration> = Creator()
        }

        @Keep
        data class IllustrationResource(
            var resourceText: String = "",
            var resourceUrl: String = ""
        ) : Parcelable {

            /**
             * Text is written before the URL, and createFromParcel reads the two strings in that
             * same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(resourceText)
                parcel.writeString(resourceUrl)
            }

            override fun describeContents(): Int = 0

            class Creator : Parcelable.Creator<IllustrationResource> {
                override fun createFromParcel(parcel: Parcel): IllustrationResource {
                    return IllustrationResource(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<IllustrationResource?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<IllustrationResource> = Creator()
            }
        }
    }
}
