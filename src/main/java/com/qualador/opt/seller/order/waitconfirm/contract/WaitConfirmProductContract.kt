/*
 * Defines the presenter–view contract for a product list: the view receives a loaded list with a
 * more-pages flag, a load error, or a product count.
 */
package com.qualador.opt.seller.order.waitconfirm.contract

import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface WaitConfirmProductContract {

    interface View : BaseView {
        /**
         * Delivers one loaded list of products together with a flag the view can use to decide
         * whether to offer further loading.
         */
        fun loadWaitConfirmProductSucceed(hasMore: Boolean, list: List<ProductItem>)
        fun loadWaitConfirmProductFailed(throwable: Throwable)
        fun waitConfirmProductNumLoaded(count: Int)
    }

    interface Presenter : BasePresenter<View>
}
