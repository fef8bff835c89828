/*
 * Groups receiver contact and region IDs, delivery type, a BigDecimal service fee that holds
 * decimal amounts exactly, an order number and nested stock info, all mutable and null by default.
 */
package com.qualador.opt.net.model

import java.math.BigDecimal

data class OrderReceiverInfoReqModel(
        var cityId: Int? = null,
        var contactPhone: String? = null,
        var detailAddress: String? = null,
        var districtId: Int? = null,
        var provinceId: Int? = null,
        var receiveName: String? = null,
        var deliveryServiceFee: BigDecimal? = null,
        var deliveryType: Int? = null,
        var recyclerOrderNo: String? = null,
        var stockInfo: OrderStockInfoModel? = null
)
