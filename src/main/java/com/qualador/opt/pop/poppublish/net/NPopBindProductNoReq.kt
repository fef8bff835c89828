package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

/**
 * @param itemNo 商品编号
 */
@Keep
data class NPopBindProductNoReq(
    val itemNo:String
)
