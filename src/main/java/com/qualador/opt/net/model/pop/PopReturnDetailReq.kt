/*
 * Carries the required productNo and a productType that is 20 unless given.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class PopReturnDetailReq(
    val productNo: String,//    商品编号
    val productType: Int = 20//    商品类型
)
