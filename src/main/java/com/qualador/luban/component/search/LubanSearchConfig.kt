/*
 * Bundles a drawable resource id and a tip string, each with a default, for the empty search
 * result.
 */
package com.qualador.luban.component.search

import androidx.annotation.DrawableRes
import com.qualador.luban.R

data class LubanSearchConfig(
    @DrawableRes val emptyPicResId: Int = R.drawable.pic_search_empty,
    val emptyTips: String = "搜索结果为空，请重新搜索"
)
