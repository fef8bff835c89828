/*
 * MVP pair for batch goods-code lookup: the success callback echoes the pos passed to the
 * presenter, so codes can be matched to their position.
 */
package com.qualador.opt.buyer.autobid.index.contract

import com.qualador.opt.buyer.autobid.index.model.AbiAdviseGoodsCodeReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AbiAdviseGoodsCodeContract {
    interface View : BaseView {
        fun getAbiAdviseGoodsCodeSuccess(success: List<String>, pos: Int)
        /**
         * Failure carries no pos.
         */
        fun getAbiAdviseGoodsCodeFail(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun getAbiAdviseGoodsCode(req: AbiAdviseGoodsCodeReq, pos: Int)
    }
}
