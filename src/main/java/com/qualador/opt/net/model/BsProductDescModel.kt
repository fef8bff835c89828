/*
 * Product description with nullable title, text and resource tags; @Keep stops the shrinker from
 * renaming fields.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * <b>产品详情说明</b>
 */
@Keep
data class BsProductDescModel(
    val description: String?,
    val resourceTags: List<ResourceTag>?,
    val title: String?
) {
    /**
     * Each tag group has a required code, name, description and order, plus optional after-sale
     * and marketing tags.
     */
    @Keep
    data class ResourceTag(
        val afterSaleTags: List<BsProductTag>?,
        val code: Int,
        val description: String,
        val marketingTags: List<BsProductTag>?,
        val name: String,
        val order: Int
    )
}
