/*
 * Pairs a view and presenter for loading seller bill lists: the presenter's loadSellerBillList
 * takes a request, and results reach the view through its success callback or its failure
 * callback.
 */
package com.qualador.opt.seller.daipai.bill.contract

import com.qualador.opt.net.model.DaiPaiBillListReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.daipai.bill.model.BillListAttribute
import com.qualador.opt.seller.daipai.bill.model.DaiPaiBillListModel

interface SellerBillListContract {

    interface View : BaseView {
        fun loadSellerBillListSuccess(
            refresh: Boolean,
            list: List<DaiPaiBillListModel>,
            attribute: BillListAttribute
        )

        fun loadSellerBillListFail(throwable: Throwable?)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * refresh defaults to false, so a caller that passes only req gets the non-refresh path.
         */
        fun loadSellerBillList(refresh: Boolean = false, req: DaiPaiBillListReq)
    }
}
