/*
 * MVP contract for product deletion. Presenter declares nothing beyond BasePresenter, and the view
 * gets success or failure callbacks.
 */
package com.qualador.opt.pop.product.detail.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface PopProductDeleteContract {

    interface View : BaseView {
        fun onProductDeleteSucceed()
        fun onProductDeleteFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View>
}
