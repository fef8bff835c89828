package com.qualador.opt.pop.poppublish.draft.m

import androidx.annotation.Keep

/**
 * DESC: 草稿管理数据Bean
 */
@Keep
data class DraftItem(
    val id: String,
    val productId: Int,
    val productName: String,
    val skuName: String,
    val levelName: String,
    val pictureUrl: String,
    val skuPage: Boolean,
    var isSelect: Boolean = false,
    var isEditStatus: Boolean = false
)
