/*
 * One page of fixed-price results: a total count, the page index and a list of entries, which may
 * be null.
 */
package com.qualador.opt.pop.product.productlist.vm

data class FixedPriceView(
    val totalCount: Int,
    val pageIndex: Int,
    val list: List<FixedPriceModel>?
)
