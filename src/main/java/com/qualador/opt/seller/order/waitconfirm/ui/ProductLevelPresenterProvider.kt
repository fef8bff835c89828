/*
 * Function object that builds a new ProductLevelByFlagPresenter on every call, so callers never
 * share one instance.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.seller.order.orderdetails.productlist.presenter.ProductLevelByFlagPresenter

/**
 * 商品等级 Presenter 工厂
 */
class ProductLevelPresenterProvider : () -> ProductLevelByFlagPresenter {

    override fun invoke(): ProductLevelByFlagPresenter {
        return ProductLevelByFlagPresenter()
    }
}
