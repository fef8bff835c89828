package com.qualador.opt.seller.order.productdetails.model

/**
 *  加载商品详情
 */
class LoadProductDetailEvent
