/*
 * Pairs a view and presenter for fetching the transaction type options, which arrive as
 * DaiPaiTypeModel entries or, on failure, as a possibly null throwable.
 */
package com.qualador.opt.seller.daipai.bill.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.daipai.bill.model.DaiPaiTypeModel

interface SellerTransactionEnumContract {
    interface View : BaseView {
        fun loadTransctionAllEnumSuccess(list: List<DaiPaiTypeModel>)
        fun loadTransctionAllEnumFaille(throwable: Throwable?)
    }

    interface Presenter : BasePresenter<View> {
        fun loadTransctionAllEnum()
    }
}
