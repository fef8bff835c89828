/*
 * Tree node for regions, where childCity nests further RegionProvince values; isFirst, parentId
 * and parentName are var, so they can be set after construction.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class RegionProvince(
        val firstLetter: String = "",
        val gbCode: String? = null,
        val id: Int = -1,
        val level: Int? = null,
        val name: String = "",
        val region: Int? = null,
        var isFirst: Boolean = false,
        val childCity: List<RegionProvince> = ArrayList(),
        var parentId: Int = -1,
        var parentName: String = ""
)
