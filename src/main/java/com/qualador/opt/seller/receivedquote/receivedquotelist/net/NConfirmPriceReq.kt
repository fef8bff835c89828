package com.qualador.opt.seller.receivedquote.receivedquotelist.net

import androidx.annotation.Keep

/**
 * @Description: 确定价格
 */
@Keep
data class NConfirmPriceReq(var confirmPrice: Int = 0,
                            var matchNo: String = "",
                            var productNo: String = "",
                            val type: Int)
