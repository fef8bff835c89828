/*
 * Defines the MVP contract for the return list. The presenter's loadReturnList answers through the
 * view with either the mapped items and total count, tagged as load-more or first page, or the
 * error.
 */
package com.qualador.opt.seller.order.returngoods.returnlist

import com.qualador.opt.net.model.NReturnListReqModel
import com.qualador.opt.net.model.ReturnListItemModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ReturnGoodsListContract {
    interface View: BaseView {
        fun loadReturnListSuccess(isLoadMore: Boolean, list: List<ReturnListItemModel>, totalCount: Int)
        fun loadReturnListFailed(error: Throwable)
    }

    interface Presenter: BasePresenter<View> {
        fun loadReturnList(isLoadMore: Boolean, params: NReturnListReqModel)
    }
}
