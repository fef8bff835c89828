/*
 * Bundles one product with its optional trace items, optional return-method detail and the
 * logistics tracks shown for it.
 */
package com.qualador.opt.seller.order.returngoods.returndetail

import androidx.annotation.Keep

import com.qualador.opt.net.model.aftersale.LogisticsTrackModel
import com.qualador.opt.net.model.aftersale.SupplyProductReturnDetailModel
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.widget.trace.model.IProductTraceItem

@Keep
data class CombinedModel(
    val productItem: ProductItem, //商品信息
    val traces: List<IProductTraceItem>? = null, //商品流转
    val returnMethodDetail: SupplyProductReturnDetailModel? = null, //退货方式详情
val trackModels: List<LogisticsTrackModel>, //物流轨迹

)
