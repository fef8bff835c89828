package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * 钱包状态
 */
@Keep
data class MineWalletStatusRespModel(
    val totalAmount: BigDecimal = BigDecimal(0),
    val totalQuantity: Int = 0
)
