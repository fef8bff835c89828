package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.pop.product.productlist.presenter.ProductLevelPresenter

/**
 * 等级筛选
 */
internal val lazyProductLevelPresenter = { ProductLevelPresenter() }
