package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

/**
 * 非标品品牌型号信息
 */
@Keep
data class PPnModel(
    val ppnId: Int? = null,
    //属性值ids
    val ppvIds: List<Int>? = null
)
