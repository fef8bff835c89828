/*
 * Marker annotation kept at runtime, with no members except an empty companion.
 */
package com.qualador.opt.seller.order.productdetails.model

/**
 * 商品详情条目类型
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductDetailItemType {
    companion object
}
