/*
 * Bundles a price-confirmation request for a supply order and makes it Parcelable by hand. The
 * request holds range prices, the chosen category, brand, model and level filters, a keyword and a
 * flag. writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads
 * them back in that same order, so the two must change together. Nullable Ints and Int lists are
 * preceded by a 0/1 presence marker.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 确认价格请求参数
 * @param rangePriceModelList List<RangePriceModel> 区间价格列表
 * @param supplyOrderNo String 供货单号
 *
 */
@Keep
data class NProductsConfirmPriceReqV2(
    var rangePriceModelList: MutableList<RangePriceModel> = mutableListOf(),
    //供货单号
    var supplyOrderNo: String? = null,

    //选中的商品分项
    var categoryId: Int? = null,
    //选中的品牌
    var brandId: Int? = null,
    var brandIdList: List<Int>? = null,
    //选中的型号
    var productId: Int? = null,
    var productIdList: List<Int>? = null,
    //选中的级别
    var levelId: Int? = null,
    var levelName: String? = null,
    var levelNameList: MutableList<String>? = null,
    //附加搜索条件
    var keyword: String? = null,
    var considerInstantly: Boolean = false
) : Parcelable {

    /**
     * Any field added here needs a matching read at the same position in createFromParcel, or
     * every later value shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many RangePriceModel entries follow; an
        // empty list writes just 0.
        out.writeInt(rangePriceModelList.size)
        for (rangePriceModel in rangePriceModelList) {
            rangePriceModel.writeToParcel(out, flags)
        }
        out.writeString(supplyOrderNo)
        // Presence marker: categoryId = 5 writes 1 then 5, while null writes only 0, and the
        // reader checks the marker before reading a value.
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryId!!)
        }
        if (brandId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(brandId!!)
        }
        if (brandIdList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Lists write the marker, then the size, then the items, so [3, 7] becomes 1, 2, 3, 7.
            out.writeInt(brandIdList!!.size)
            for (id in brandIdList!!) {
                out.writeInt(id)
            }
        }
        if (productId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productId!!)
        }
        if (productIdList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productIdList!!.size)
            for (id in productIdList!!) {
                out.writeInt(id)
            }
        }
        if (levelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(levelId!!)
        }
        out.writeString(levelName)
        // writeStringList records null itself, so no marker is written here; createStringArrayList
        // on the read side restores either null or the list.
        out.writeStringList(levelNameList)
        out.writeString(keyword)
        // The Boolean travels as 1 or 0 and is read back as true for any nonzero value.
        out.writeInt(if (considerInstantly) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NProductsConfirmPriceReqV2> {
        override fun createFromParcel(parcel: Parcel): NProductsConfirmPriceReqV2 {
            val rangePriceModelCount = parcel.readInt()
            // Items are written without a null marker, so read them one by one
            val rangePriceModelList = ArrayList<RangePriceModel>(rangePriceModelCount).apply {
                repeat(rangePriceModelCount) {
                    add(RangePriceModel.CREATOR.createFromParcel(parcel))
                }
            }
            // Arguments are positional, so they must follow both the constructor's declaration
            // order and the write order; reordering either one silently swaps values of the same
            // type.
            return NProductsConfirmPriceReqV2(
                rangePriceModelList,
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    // Each rebuilt list is a new ArrayList filled by reading the count written
                    // just before its items.
                    ArrayList<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    ArrayList<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<NProductsConfirmPriceReqV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NProductsConfirmPriceReqV2> = Creator()
    }
}
