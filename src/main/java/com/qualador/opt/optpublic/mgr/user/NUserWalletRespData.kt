package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * 用户钱包接口返回数据类。
 */
@Keep
data class NUserWalletRespData(
    // 用户的账户支付详情列表
    val accountPaymentModelList : List<AccountPaymentModel>? = emptyList(),
    // 用户冻结的资金
    val amountFrozen : BigDecimal = BigDecimal(0),
    // 用户可用的资金
    val avaliableAmount : BigDecimal? = BigDecimal(0),
    // 富友账户状态
    val fuiouJzhStatus : Int = 0,
    // 用户ID
    val id : Int = 0,
    // 用户手机号码
    val mobile : String = "",
    // 用户名称
    val name : String = "",
    // 支付方式编码列表
    val paymentMethods : List<Int>? = emptyList(),
    // 用户类型
    val type : Int = 0,
    // 用户头像地址
    val avatar : String? = null,
    // 不可用的资金
    val unavaliableAmount : Number = 0,
    // 标志位
    val flag: Boolean = false,
    // 待结算的资金
    val amountWaitSettle : BigDecimal = BigDecimal(0),
){
    /**
     * 账户支付详情。
     */
    @Keep
    data class AccountPaymentModel(
        val accountName : String = "",
        val accountNo : String = "",
        val accountType : Int = 0,
        val accountTypeDesc : String = "",
        val bankAccount : String = "",
        val bankCode : String = "",
        val bankName : String = "",
        val idCard : String = "",
        val mobile : String = "",
        val userName : String = "",
        val withdrawMode : Int = 0,
        val withdrawRate : Number = 0
    )
}
