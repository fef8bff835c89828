/*
 * MVP contract for taking products offline, either one item by number plus extra parameters or a
 * batch item by id with an operation code. Both paths share the same view callbacks.
 */
package com.qualador.opt.pop.product.detail.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface PopProductOfflineContract {

    interface View : BaseView {
        fun onProductOfflineSucceed()
        fun onProductOfflineFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun productOffline(itemNo: String, params: Map<String, Any>)
        fun batchPopOfflineByBatchItemId(batchItemId: Long, operationType: Int)
    }
}
