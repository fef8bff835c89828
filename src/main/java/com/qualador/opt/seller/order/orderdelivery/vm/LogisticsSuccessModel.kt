/*
 * Carries a logistics type, appointment, contact, express details, order data and display flags as
 * a Parcelable. writeToParcel and Creator.createFromParcel must keep the same positional field
 * order. The nullable strings go through writeString and readString, so a null value comes back as
 * null. The optional type is written behind an int presence flag, and the booleans are written as
 * the ints 1 and 0.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LogisticsSuccessModel(
        val logisticsType: Int = -1,
        val appointmentTime: String? = "",
        val contactAddress: String? = "",
        val contactName: String? = "",
        val contactPhone: String? = "",
        val expressNo: String? = "",
        val itemCount: Int = 0,
        val supplyOrderNo: String? = "",
        val orderType: Int = 3,
        val expressCompanyName: String? = "",
        val seeDetailUrl: String? = null,
        val type: Int? = null,
        val hideDetail: Boolean = false,
        val quick: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(logisticsType)
        // These String fields are nullable and written as they are, which is why the reader needs
        // no !! for them.
        dest.writeString(appointmentTime)
        dest.writeString(contactAddress)
        dest.writeString(contactName)
        dest.writeString(contactPhone)
        dest.writeString(expressNo)
        dest.writeInt(itemCount)
        dest.writeString(supplyOrderNo)
        dest.writeInt(orderType)
        dest.writeString(expressCompanyName)
        dest.writeString(seeDetailUrl)
        // A presence flag precedes the optional type value
        if (type == null) {
            // Example: type = null writes just 0, while type = 5 writes 1 and then 5. The reader
            // therefore takes one or two ints here.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        // The flags come after the variable-length type block. If that block wrote or read the
        // wrong number of ints, hideDetail and quick would pick up the wrong values.
        dest.writeInt(if (hideDetail) 1 else 0)
        dest.writeInt(if (quick) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogisticsSuccessModel> = Creator()
    }

    class Creator : Parcelable.Creator<LogisticsSuccessModel> {
        override fun createFromParcel(parcel: Parcel): LogisticsSuccessModel {
            // The inline if reads the presence flag first, and it reads the type value only when
            // the flag is nonzero, mirroring the writer.
            return LogisticsSuccessModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LogisticsSuccessModel?> {
            return arrayOfNulls(size)
        }
    }
}
