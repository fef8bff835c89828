/*
 * Response flag for showing expected compensation, with a sale price; they default to false and 0.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep

@Keep
data class ShowCompensationResp(
    val isShowCompensationExpect: Boolean = false,
    val salePrice: Int = 0,
)
