/*
 * Carries a tab's id and name, and implements Parcelable by hand so it can travel in a Parcel.
 * writeToParcel writes the id and then the name, and Creator reads them back in that same order.
 */
package com.qualador.opt.pop.delivery.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeliveryManagementTabModel(
    val tabId: Int,
    val tabName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tabId)
        dest.writeString(tabName)
    }

    class Creator : Parcelable.Creator<DeliveryManagementTabModel> {
        override fun createFromParcel(source: Parcel): DeliveryManagementTabModel {
            // The non-null assertion throws if the name read back is null.
            return DeliveryManagementTabModel(source.readInt(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<DeliveryManagementTabModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryManagementTabModel> = Creator()
    }
}
