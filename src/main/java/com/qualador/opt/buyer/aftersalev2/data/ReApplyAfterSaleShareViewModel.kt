/*
 * Shared state for a re-apply flow: a request filled in step by step, the chosen reasons and
 * flags, and a LiveData carrying the reply. It implements Parcelable, but writeToParcel stores
 * only one int, and createFromParcel reads that int and returns a fresh instance. So every field
 * set before parceling comes back at its default.
 */
package com.qualador.opt.buyer.aftersalev2.data

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.qualador.opt.net.model.aftersale.AfterSaleReApplyReq
import com.qualador.opt.net.model.aftersale.AfterSaleReApplyResp
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReturnReasonResp
import com.qualador.opt.net.model.aftersale.ChildReason

class ReApplyAfterSaleShareViewModel : Parcelable {
    /**
     * Starts with no value, so observers receive nothing until a reply is set.
     */
    val reApplyRespData: MutableLiveData<AfterSaleReApplyResp> = MutableLiveData()

    // 重申售后的数据
    val reApplyReq: AfterSaleReApplyReq = AfterSaleReApplyReq()

    // 一级原因类型
    var reasonType: Int? = null


    // 一级问题
    var reasonList: List<ApplyAfterSaleReturnReasonResp> = emptyList<ApplyAfterSaleReturnReasonResp>()

    // 二级原因
    var childReason: ChildReason? = null

    // 是否不爽必退(第一次申请)
    var isFirstNoWorryReturnGoods: Boolean = false

    // 是否不爽必退(重审申请)
    var isNoWorryReturnGoods: Boolean = false

    // 是否机型不符
    var isModelMisMatch: Boolean = false

    // 是否有密封袋
    var hasSealingBagFlag: Boolean = false

    var isBjkOrder:Boolean = false
    var orderNo:String? = null

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the marker 1, and none of the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the required creator field.
     */
    companion object CREATOR : Parcelable.Creator<ReApplyAfterSaleShareViewModel> {
        override fun createFromParcel(parcel: Parcel): ReApplyAfterSaleShareViewModel {
            // Reads the single int from writeToParcel to keep the parcel position in step, then
            // discards it.
            parcel.readInt()
            return ReApplyAfterSaleShareViewModel()
        }

        override fun newArray(size: Int): Array<ReApplyAfterSaleShareViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
