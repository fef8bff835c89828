/*
 * Passes a selected document's type, status and info through an Android Parcel by hand. Each
 * nullable field is written as a 1/0 presence flag, followed by its own parcel data when present,
 * and the Creator reads them back in the same order.
 */
package com.qualador.opt.udesk.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class OrderSelectResult(
    val documentType: UDeskDocument?,

    val status: DocumentStatus?,

    val documentInfo: DocumentInfo?
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field writes only the 0 flag, so the reader consumes nothing more for it.
        documentType.let {
            dest.writeInt(if(it != null) 1 else 0)
            it?.writeToParcel(dest, flags)
        }
        status.let {
            dest.writeInt(if(it != null) 1 else 0)
            it?.writeToParcel(dest, flags)
        }
        documentInfo.let {
            dest.writeInt(if(it != null) 1 else 0)
            it?.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<OrderSelectResult> {
        /**
         * Reads must keep the write order of document type, status, then info, or each later field
         * would be parsed from the wrong bytes.
         */
        override fun createFromParcel(source: Parcel): OrderSelectResult = OrderSelectResult(
            source.readInt().takeIf { it != 0 }?.run { parcelableCreator<UDeskDocument>().createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.run { DocumentStatus.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.run { parcelableCreator<DocumentInfo>().createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<OrderSelectResult?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSelectResult> = Creator()
    }
}
