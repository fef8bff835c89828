/*
 * Passes a province, city and district selection, a supply order number, counts and two flags
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and Creator.createFromParcel reads them back positionally in that same order. The two lists must
 * change together, or every later field shifts. Booleans travel as the ints 1 and 0.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LogisticsFragmentExtra(
        val provinceId: Int = -1,
        val provinceName: String = "",
        val cityId: Int = -1,
        val cityName: String = "",
        val districtId: Int = -1,
        val districtName: String = "",
        val supplyOrderNo: String = "",
        val orderType: Int = 3,
        val itemCount: Int = 0,
        val type: Int = -1,
        val quick: Boolean = false,
        val redo: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(provinceId)
        dest.writeString(provinceName)
        dest.writeInt(cityId)
        dest.writeString(cityName)
        dest.writeInt(districtId)
        dest.writeString(districtName)
        dest.writeString(supplyOrderNo)
        dest.writeInt(orderType)
        dest.writeInt(itemCount)
        dest.writeInt(type)
        // The reader treats any nonzero int as true, so writing 1 for true and 0 for false
        // round-trips both flags.
        dest.writeInt(if (quick) 1 else 0)
        dest.writeInt(if (redo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogisticsFragmentExtra> = Creator()
    }

    class Creator : Parcelable.Creator<LogisticsFragmentExtra> {
        override fun createFromParcel(parcel: Parcel): LogisticsFragmentExtra {
            // Each readString() result gets !!, so a null string in the parcel throws
            // NullPointerException. writeToParcel only writes non-null String fields, so this
            // cannot happen for parcels that it wrote.
            return LogisticsFragmentExtra(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LogisticsFragmentExtra?> {
            return arrayOfNulls(size)
        }
    }
}
