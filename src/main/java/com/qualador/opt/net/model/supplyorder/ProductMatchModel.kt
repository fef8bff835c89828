/*
 * Holds the state of one bidding match and makes it Parcelable by hand. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back positionally in that same
 * order, so any field change must be made in both places. The operates list is written as a
 * presence flag, then a size, then each item through UserOperateModel's own parceling.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.UserOperateModel

@Keep
data class ProductMatchModel(
    var matchId:String?,
    var currentHighPrice:Int,//当前最高出价金额
    var notHighestDesc:String?,//当前最高出价提示语
    val matchBeginTime:String?,//竞价开始时间
    val timeOutStamp: Long = 0,//超时剩余时间
    var operates: List<UserOperateModel>?,//操作列表
    var unSoldCount:Int,
    var unsoldDesc:String?,//不可售描述
    var status:Int = -1
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor argument order used in createFromParcel, or every
     * later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(this@ProductMatchModel.matchId)
            writeInt(this@ProductMatchModel.currentHighPrice)
            writeString(this@ProductMatchModel.notHighestDesc)
            writeString(this@ProductMatchModel.matchBeginTime)
            writeLong(this@ProductMatchModel.timeOutStamp)

            // 0 marks a null list, 1 is followed by the size and the items
            if (this@ProductMatchModel.operates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size lets the reader know how many items follow.
                writeInt(this@ProductMatchModel.operates!!.size)
                this@ProductMatchModel.operates!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }


            writeInt(this@ProductMatchModel.unSoldCount)
            writeString(this@ProductMatchModel.unsoldDesc)
            writeInt(this@ProductMatchModel.status)

        }
    }


    class Creator : Parcelable.Creator<ProductMatchModel> {
        /**
         * Each argument consumes the next parcel value, so the argument order here is the wire
         * format.
         */
        override fun createFromParcel(source: Parcel): ProductMatchModel = ProductMatchModel(source.run {
            readString()
        },
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readLong(),
            if (source.readInt() != 0) {
                ArrayList<UserOperateModel>().apply {
                    source.run {
                        (0 until readInt()).forEach {
                            add(UserOperateModel.CREATOR.createFromParcel(source))
                        }
                    }
                }
            } else {
                null
            },
            source.readInt(),
            source.readString(),
            source.readInt())

        override fun newArray(size: Int): Array<ProductMatchModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductMatchModel> = Creator()
    }

}
