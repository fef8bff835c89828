/*
 * Splits the return-address screen into a view and a presenter. The presenter loads return info,
 * regions and self-collection centres and submits the edited address. Each request reports back
 * through its own success or failure callback on the view. Centres arrive as a SparseArray whose
 * keys the view stores as the chosen centre id.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

import android.util.SparseArray
import com.qualador.opt.net.model.NSaveReturnInfoReqModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface RejectAddressContract {

    interface View : BaseView {
        fun getReturnInfoSuccess(info: ReturnAddressInfoModel)
        fun getReturnInfoFailed(throwable: Throwable)
        fun regionGotSuccess(regionResponseBean: RegionResponseBean)
        fun regionGetFailed(throwable: Throwable)
        fun selfCollectionCentersGotSuccess(selfCollectionCenters:SparseArray<String>)
        fun selfCollectionCenterGetFailed(throwable: Throwable)
        fun submitReturnInfoSucceed()
        fun submitReturnInfoFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun getReturnInfo()
        fun getRegions()
        fun getSelfCollectionCenter()
        fun submitReturnInfo(model: NSaveReturnInfoReqModel)
    }
}
