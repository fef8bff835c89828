/*
 * Holds one grading group item with its nested illustration data and converts it to and from an
 * Android Parcel so it can be passed between components. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in exactly that order. The sub-item list
 * and the illustration are written inline into the same parcel stream through their own
 * writeToParcel, and read back through their CREATOR objects. Booleans travel as the ints 1 and 0,
 * so any change to a field's order or type must be made in both the write path and the read path.
 */
package com.qualador.opt.p.accurategrading.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import collections.CollectionUtils

@Keep
data class AccurateGradingInfoGroupItem(
        var groupItemDesc: String = "",
        var isEdit: Boolean = false,
        var groupItemName: String = "",
        var groupItemType: String = "",
        var subItemList: List<AccurateGradingInfoSubItem> = mutableListOf(),
        var illustration: Illustration = Illustration(),
        var type: Int = ViewTypeEnum.VIEW_TYPE_GROUPITEM.type,
        var groupItemID: Int = 0,
        var cheackGroupID: Int = 0,
        var isCheack: Boolean = false,
        var isThree: Boolean = false,
        var isMultiple: Boolean = false,
        var ppvId: Int = 0,
        var ppnId: Int = 0,
        var isNewPhone: Boolean = false,
        var groupID: Int = 0,
        var isShow: Boolean = true,
        var doNewPhone: Boolean = false,
        var mutuallyExclusive: Boolean = false,
        var mePpnId: Int = 0,
        var meOrder: Int = 0,
        var isPreferred: Boolean = false,
        var groupItemDisable: Boolean = false
) : Parcelable {
    /**
     * Reads the fields by position in the order writeToParcel writes them; each readString()!!
     * throws a NullPointerException if the parcel holds a null string at that position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<AccurateGradingInfoSubItem>().apply {
                // The count comes first so the loop knows how many sub-items to rebuild; a stored
                // size of 2 makes two createFromParcel calls, and each call consumes one sub-item
                // from the stream before the illustration is read.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(AccurateGradingInfoSubItem.CREATOR.createFromParcel(parcel))
                }
            },
            Illustration.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    /**
     * This write order defines the parcel layout. Booleans are written as 1 or 0 and decoded with
     * != 0, so any nonzero int read back becomes true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupItemDesc)
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeString(groupItemName)
        parcel.writeString(groupItemType)
        // The size is written before the elements so the reading constructor can loop over exactly
        // that many entries.
        parcel.writeInt(subItemList.size)
        subItemList.forEach { it.writeToParcel(parcel, flags) }
        // The illustration is written inline with no presence marker, so the reader always expects
        // one at this point.
        illustration.writeToParcel(parcel, flags)
        parcel.writeInt(type)
        parcel.writeInt(groupItemID)
        parcel.writeInt(cheackGroupID)
        parcel.writeInt(if (isCheack) 1 else 0)
        parcel.writeInt(if (isThree) 1 else 0)
        parcel.writeInt(if (isMultiple) 1 else 0)
        parcel.writeInt(ppvId)
        parcel.writeInt(ppnId)
        parcel.writeInt(if (isNewPhone) 1 else 0)
        parcel.writeInt(groupID)
        parcel.writeInt(if (isShow) 1 else 0)
        parcel.writeInt(if (doNewPhone) 1 else 0)
        parcel.writeInt(if (mutuallyExclusive) 1 else 0)
        parcel.writeInt(mePpnId)
        parcel.writeInt(meOrder)
        parcel.writeInt(if (isPreferred) 1 else 0)
        parcel.writeInt(if (groupItemDisable) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    @Keep
    data class Illustration(
            var illustrationResources: List<IllustrationResource> = CollectionUtils.emptyList(),
            var illustrationText: String = "",
            var illustrationType: Int = 0,
            var updateDt: Long = 0L) : Parcelable {
        /**
         * Mirrors writeToParcel below, reading the resource count, each resource, the text, the
         * type and then updateDt.
         */
        constructor(parcel: Parcel) : this(
                mutableListOf<IllustrationResource>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(IllustrationResource.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(illustrationResources.size)
            illustrationResources.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(illustrationText)
            parcel.writeInt(illustrationType)
            // updateDt is written as a long and read with readLong; a mismatch in width would
            // misalign every value read after it.
            parcel.writeLong(updateDt)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so the Parcelable framework can find it; the outer
         * constructor also calls it directly to read the nested illustration.
         */
        companion object CREATOR : Parcelable.Creator<Illustration> {
            override fun createFromParcel(parcel: Parcel): Illustration {
                return Illustration(parcel)
            }

            override fun newArray(size: Int): Array<Illustration?> {
                return arrayOfNulls(size)
            }
        }

        @Keep
        data class IllustrationResource(
                var resourceText: String = "",
                var resourceUrl: String = ""
        ) : Parcelable {
            /**
             * Reads the two strings in the same order that writeToParcel writes them.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(resourceText)
                parcel.writeString(resourceUrl)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<IllustrationResource> {
                override fun createFromParcel(parcel: Parcel): IllustrationResource {
                    return IllustrationResource(parcel)
                }

                override fun newArray(size: Int): Array<IllustrationResource?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The framework uses this CREATOR to rebuild items from a parcel; newArray returns an array of
     * the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<AccurateGradingInfoGroupItem> {
        override fun createFromParcel(parcel: Parcel): AccurateGradingInfoGroupItem {
            return AccurateGradingInfoGroupItem(parcel)
        }

        override fun newArray(size: Int): Array<AccurateGradingInfoGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
