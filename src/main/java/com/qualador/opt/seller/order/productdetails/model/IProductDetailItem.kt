/*
 * Shared row contract whose type separates the kinds: info 1, report 2, trace 3, status 4.
 */
package com.qualador.opt.seller.order.productdetails.model

interface IProductDetailItem {

    val type: Int
}
