/*
 * Supplies a new BrandProductByFlagPresenter on each call, as a no-argument function object that
 * fits anywhere a presenter factory lambda is expected.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.seller.order.orderdetails.productlist.presenter.BrandProductByFlagPresenter

/**
 * 创建[BrandProductByFlagPresenter]
 */
object BrandProductPresenterFactory : () -> BrandProductByFlagPresenter {
    override fun invoke(): BrandProductByFlagPresenter {
        return BrandProductByFlagPresenter()
    }
}
