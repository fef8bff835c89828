package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

/**
 * 自动退货名额信息
 *
 * @param rest 自动退货中剩余名额
 * @param total 自动退货上限
 */
@Keep
data class NoWorryReturnInfo(
    val rest: Int = 0,
    val total: Int = 0
)
