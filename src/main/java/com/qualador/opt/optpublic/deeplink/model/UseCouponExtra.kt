/*
 * Holds coupon-use data: an amount, three optional identifiers and a scene string that defaults to
 * OPT's "opt".
 */
package com.qualador.opt.optpublic.deeplink.model

import androidx.annotation.Keep

@Keep
data class UseCouponExtra(
    val amount: Int,
    val instanceNo: String? = null,
    val productNo: String? = null,
    val itemDraftNo: String? = null,
    val sceneType: String = UseCouponSceneType.OPT.type, // 调用场景【opt  ,pop: 批量类型 opt_single pop_single 单件类型】

)
