/*
 * Holds one product tag with code, name, description, sort order and type; code defaults to 1000
 * and type to -1.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * Description and name have no defaults, so callers must pass them, even as null.
 */
@Keep
data class BsProductTag(
    val code: Int = 1000,
    val description: String?/** 标签描述 */,
    val name: String?/** 标签名称 */,
    val order: Int = 0/** 排序 */,
    val type: Int = -1/** 标签类型 */
)
