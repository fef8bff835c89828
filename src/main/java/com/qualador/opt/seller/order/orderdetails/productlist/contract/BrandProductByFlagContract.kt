/*
 * Declares the MVP contract for fetching the brand and product tree. The presenter's
 * loadBrandProduct takes a BrandProductByFlagReq, and the view receives either the resulting
 * BrandProductModel or the Throwable from a failed load.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.contract

import com.qualador.opt.net.model.BrandProductByFlagReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.order.orderdetails.productlist.model.BrandProductModel

interface BrandProductByFlagContract {
    interface View : BaseView {
        fun loadBrandProductSuccess(model: BrandProductModel)
        fun loadBrandProductFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadBrandProduct(request: BrandProductByFlagReq)
    }
}
