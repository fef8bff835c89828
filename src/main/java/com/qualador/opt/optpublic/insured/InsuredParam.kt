/*
 * This is the request body for the insure-fee calculation. The order type code selects the
 * logistics channel.
 */
package com.qualador.opt.optpublic.insured

data class InsuredParam(
    val businessNo: String,
    val declaredAmount: Number,
    val logisticsCoop: Int,
    val merchantId: Int,
    val orderType: Int, // 10-opt物流 20-pop物流 30-拍拍物流
)
