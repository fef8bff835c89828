package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import java.math.BigDecimal

//供应链服务类，显示商品期望价，参考价
@Keep
data class ProductPriceInfo(
        val auctionPrice: Number = BigDecimal(0), //竞价期望价
        val productNo: String?= null, //商品单号
        val referencePrice: Number = BigDecimal(0), //参考价
        val auctionWayCode: Int? = null ,//竞价方式
)
