/*
 * Holds one after-sale return reason with its attachments, sub-details, remarks and photo and
 * video requirement values, and carries it between Android components as a Parcel. The outer
 * writeToParcel writes each list as a count followed by its elements, handing each element to the
 * nested Attachment or Detail writer. createFromParcel reads everything back in exactly the same
 * order. Any field added, removed or reordered must change both methods together, or every later
 * read shifts and yields wrong values or throws.
 */
package com.qualador.opt.net.model.aftersale

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ApplyAfterSaleReturnReasonDetailResp(
    val attachments: List<Attachment> = emptyList(),
    val details: List<Detail> = emptyList(),
    val reasonId: Int = 0,
    val reasonName: String = "",
    val reasonRemark: String = "",
    val videoRemark: String = "",
    val videoAttachments: List<Attachment> = emptyList(),
    val picAttachments: List<Attachment> = emptyList(),
    val picRemark: String = "",
    val picRequired: Int = -1,
    val videoRequired: Int = -1,
) : Parcelable {
    @Keep
    data class Attachment(
        val fileCode: String = "",
        val fileName: String = "",
        val filePath: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes three strings in constructor order, so createFromParcel can read them back by
         * position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(fileCode)
            out.writeString(fileName)
            out.writeString(filePath)
        }

        companion object CREATOR : Parcelable.Creator<Attachment> {
            /**
             * The !! makes a null string in the parcel throw NullPointerException. The fields are
             * non-null Strings, so a parcel written by writeToParcel never holds one.
             */
            override fun createFromParcel(parcel: Parcel): Attachment {
                return Attachment(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            }

            override fun newArray(size: Int): Array<Attachment?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Detail(
        val reasonId: Int = 0,
        val reasonName: String = "",
        val reasonPpnId: Int = 0,
        val reasonPpnName: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order is int, string, int, string, and the Detail reader below repeats it exactly.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(reasonId)
            out.writeString(reasonName)
            out.writeInt(reasonPpnId)
            out.writeString(reasonPpnName)
        }

        companion object CREATOR : Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: Parcel): Detail {
                return Detail(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )

            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The size comes first so the reader knows how many elements follow. An empty list
            // writes only 0.
            writeInt(attachments.size)
            // Elements are written inline rather than with writeParcelable, so no class name is
            // stored. The reader must call Attachment.createFromParcel directly.
            attachments.forEach { it.writeToParcel(this, flags) }
            writeInt(details.size)
            details.forEach { it.writeToParcel(this, flags) }
            writeInt(reasonId)
            writeString(reasonName)
            writeString(reasonRemark)
            writeString(videoRemark)
            writeInt(videoAttachments.size)
            videoAttachments.forEach { it.writeToParcel(this, flags) }
            writeInt(picAttachments.size)
            picAttachments.forEach { it.writeToParcel(this, flags) }
            writeString(picRemark)
            writeInt(picRequired)
            writeInt(videoRequired)
        }
    }

    companion object CREATOR : Parcelable.Creator<ApplyAfterSaleReturnReasonDetailResp> {
        override fun createFromParcel(parcel: Parcel): ApplyAfterSaleReturnReasonDetailResp {
            return parcel.run {
                // List(n) runs the lambda n times in order. For example, a count of 2 reads two
                // Attachments of three strings each. A negative count makes List throw.
                val attachments = List(readInt()) {
                    Attachment.createFromParcel(this)
                }
                val details = List(readInt()) {
                    Detail.createFromParcel(this)
                }
                val reasonId = readInt()
                val reasonName = readString()!!
                val reasonRemark = readString()!!
                val videoRemark = readString()!!

                // Video attachments are read before picture attachments to match the write order.
                val videoAttachments = List(readInt()) {
                    Attachment.createFromParcel(this)
                }
                val picAttachments = List(readInt()) {
                    Attachment.createFromParcel(this)
                }
                val picRemark = readString()!!
                val picRequired = readInt()
                val videoRequired = readInt()
                // Arguments are positional, so their order must follow the constructor's
                // declaration order.
                ApplyAfterSaleReturnReasonDetailResp(
                    attachments,
                    details,
                    reasonId,
                    reasonName,
                    reasonRemark,
                    videoRemark,
                    videoAttachments,
                    picAttachments,
                    picRemark,
                    picRequired,
                    videoRequired
                )
            }
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ApplyAfterSaleReturnReasonDetailResp?> {
            return arrayOfNulls(size)
        }
    }
}
