/*
 * One page of results: total count, page number, and a nullable product list.
 */
package com.qualador.opt.seller.order.waitconfirm.model

import com.qualador.opt.net.model.supplyorder.ProductItem

data class WaitConfirmView(
        val totalCount: Int,
        val list: List<ProductItem>?,
        val page: Int
)
