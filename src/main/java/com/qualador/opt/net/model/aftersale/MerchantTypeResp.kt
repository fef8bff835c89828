package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

/**
 * 商户类型信息
 *
 * @param isBCMerchant 商家是否是B端商家
 * @param remindText 提示文字
 */
@Keep
data class MerchantTypeResp(
    val isBCMerchant: Boolean = false,
    val remindText: String = ""
)
