/*
 * Holds a liveness result string and an optional request identifier.
 */
package com.qualador.opt.optpublic.utils

import androidx.annotation.Keep

@Keep
data class FaceLivenessModel(
    val result: String = "",// 算法测试结果
    val bizToken: String? = null // 本次请求的标识字串
)
