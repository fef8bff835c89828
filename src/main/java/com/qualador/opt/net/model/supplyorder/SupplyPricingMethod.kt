/*
 * Carries pricing settings (allowed pricing-method codes, rule lists, start-price ranges and
 * chance-pricing limits) and moves them between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor form a pair: the constructor reads values back in exactly the order
 * writeToParcel writes them, so any field added, removed or reordered must change both together.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SupplyPricingMethod(
    val pricingMethods: List<Int>? = arrayListOf(),//定价方式
    val pricingMethodModels: List<MethodInfo>? = arrayListOf(),//定价方式对应具体引用规则
    val fixPricePricingMethodModels: List<MethodInfo>? = arrayListOf(),
    val proposalsStartPriceRanges: String? = "",
    val supportIntervalPricing: Boolean = false,//是否需要强制区间定价 false：不需要 true：需要
    val proposalsStartPriceRangeMax: Number? = -1,//开始价格最大值
    val proposalsStartPriceRangeMin: Number? = -1,//开始价格最小值
    val referencePrice: Number? = -1,
    val startPrice: Number? = -1,//开始价格
    val ticketNo: String? = "",
    val highPricingStartPriceRanges: String? = null,//机会定价区间
    val highPricingStartPriceRangeMin: Number? = -1,//机会定价区间最小值
    val highPricingStartPriceRangeMax: Number? = -1,//机会定价区间最大值
    val highPricingServiceFeeRate: Int = -1,// 机会定价服务费率
    val highPricingChanceCount: Int = -1 //机会定价次数上限
) : Parcelable {
    // A list is written as a presence flag, then its size and items; a zero flag means null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // The flag is read first, so the next int is the element count; that count also sets
            // the ArrayList's starting capacity.
            val size = parcel.readInt()
            ArrayList<Int>(size).apply {
                repeat(size) {
                    add(parcel.readInt())
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<MethodInfo>(size).apply {
                repeat(size) {
                    // Each MethodInfo reads its own fields from the shared parcel, so it must
                    // consume exactly what its writeToParcel wrote, or every later field is
                    // misaligned.
                    add(MethodInfo.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<MethodInfo>(size).apply {
                repeat(size) {
                    add(MethodInfo.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readSerializable() as Number?,
        parcel.readSerializable() as Number?,
        parcel.readSerializable() as Number?,
        parcel.readSerializable() as Number?,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Number?,
        parcel.readSerializable() as Number?,
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Fields are written in constructor-parameter order; the constructor depends on this order
     * when reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pricingMethods == null) {
            parcel.writeInt(0)
        } else {
            // Example: pricingMethods = [3, 5] writes 1, 2, 3, 5; an empty list writes 1, 0 and
            // comes back as an empty list, while null writes a single 0 and comes back as null.
            parcel.writeInt(1)
            parcel.writeInt(pricingMethods?.size ?: 0)
            pricingMethods?.forEach {
                parcel.writeInt(it)
            }
        }
        if (pricingMethodModels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pricingMethodModels?.size ?: 0)
            pricingMethodModels?.forEach {
                // Items are written inline with the same flags, right after the count.
                it.writeToParcel(parcel, flags)
            }
        }
        if (fixPricePricingMethodModels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fixPricePricingMethodModels?.size ?: 0)
            fixPricePricingMethodModels?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(proposalsStartPriceRanges)
        // Stored as 1 or 0 because the constructor turns it back into a Boolean with != 0.
        parcel.writeInt(if (supportIntervalPricing) 1 else 0)
        // Number fields go through writeSerializable so that the boxed type is kept, which the
        // constructor's cast back to Number? depends on.
        parcel.writeSerializable(proposalsStartPriceRangeMax)
        parcel.writeSerializable(proposalsStartPriceRangeMin)
        parcel.writeSerializable(referencePrice)
        parcel.writeSerializable(startPrice)
        parcel.writeString(ticketNo)
        parcel.writeString(highPricingStartPriceRanges)
        parcel.writeSerializable(highPricingStartPriceRangeMin)
        parcel.writeSerializable(highPricingStartPriceRangeMax)
        // These two Ints are non-null, so they are written directly with no presence flag.
        parcel.writeInt(highPricingServiceFeeRate)
        parcel.writeInt(highPricingChanceCount)
    }

    /**
     * Zero because none of the written values holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SupplyPricingMethod> {
        override fun createFromParcel(parcel: Parcel): SupplyPricingMethod {
            return SupplyPricingMethod(parcel)
        }

        override fun newArray(size: Int): Array<SupplyPricingMethod?> {
            return arrayOfNulls(size)
        }
    }
}
