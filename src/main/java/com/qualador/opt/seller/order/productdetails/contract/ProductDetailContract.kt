/*
 * MVP contract for loading one product's details by serial number. The bound view receives either
 * a ProductItem or the Throwable through its two callbacks.
 */
package com.qualador.opt.seller.order.productdetails.contract

import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ProductDetailContract {


    interface View : BaseView {
        fun loadProductDetailsInfoSuccess(info: ProductItem)

        fun loadProductDetailsInfoFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadProductDetailsInfo(productSerialNo: String)
    }


}
