/*
 * MVP pair for deleting goods-code list entries: the presenter sends the delete request, and the
 * view gets either the server's Boolean or the Throwable that ended the call.
 */
package com.qualador.opt.buyer.autobid.index.contract

import com.qualador.opt.buyer.autobid.index.model.AbiDeleteListDataReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AutomaticBidIndexDeleteContract {
    interface View : BaseView {
        fun abiListDeletedSuccess(success: Boolean)
        fun abiListDeletedFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View>{
        fun getAbiListDeleted(abiDeleteListDataReq:AbiDeleteListDataReq)
    }
}
