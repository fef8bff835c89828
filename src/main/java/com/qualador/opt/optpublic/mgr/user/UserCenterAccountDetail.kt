package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * 用户中心资金账户详情（personalCenterAccountDetail 返回）. The card shows the buyer and/or seller
 * available balance depending on [isBuyer] / [isSeller]; neither means no wallet is open yet.
 */
@Keep
data class UserCenterAccountDetail(
    /** 买家可用余额 */
    val buyerAvailableAmount: BigDecimal? = null,
    /** 买家冻结金额 */
    val buyerFrozenAmount: BigDecimal? = null,
    /** 卖家冻结金额 */
    val sellerFrozenAmount: BigDecimal? = null,
    /** 卖家可用余额 */
    val sellerAvailableAmount: BigDecimal? = null,
    /** 是否开通买家账户 */
    val isBuyer: Boolean = false,
    /** 是否开通卖家账户 */
    val isSeller: Boolean = false
)
