package com.qualador.opt.buyer.orderlist.net

import androidx.annotation.Keep

/**
 * Kept under shrinking. unitPrice is a Double in yuan, so unitPrice times quantity can round, e.g.
 * 0.1 * 3 gives 0.30000000000000004.
 */
@Keep
data class OrderDetail(
    ////商品编号
    val code: String,
    ////商品型号
    val goodsCode: String,
    ////商品名称
    val goodsName: String,
    //含税单价(换算成元)
    val unitPrice: Double,
    //抛售数量
    val quantity: Int,
    //抛售数量单位
    val quantityUnit: Int,
    ////供应商Id
    val supplierId: String,
    ////供应商名称
    val supplierName: String,
    //附件List
    val attachments: List<Attachment>
)
