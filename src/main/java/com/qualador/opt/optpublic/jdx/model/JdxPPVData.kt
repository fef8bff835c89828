package com.qualador.opt.optpublic.jdx.model

import androidx.annotation.Keep

/**
 * 京东信勘属性信息
 */
@Keep
data class JdxPPVData(
    // 是否京东信勘
    val isJDX: Boolean = false,
    // 属性名称
    val propertyName: String = "",
    // 属性名称Id
    val propertyNameId: Int = 0,
    // 属性值Id
    val propertyValueId: Int = 0,
    // 属性值名称
    val propertyValueName: String = "",
    // 属性来源
    val source: Int? = 0
)
