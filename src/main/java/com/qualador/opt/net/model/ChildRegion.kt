/*
 * Holds one administrative region as a tree node, whose childCity list nests further ChildRegion
 * entries.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * Every field is var, so parentId, which starts at -1, parentName and isFirst can be set after
 * construction.
 */
@Keep
data class ChildRegion(
    var id: Int = 0, //行政区域ID
    var name: String = "", //行政区域名称
    var gbCode: String = "", //行政区域国标码
    var region: Int = 0, //区域等级
    var pinyin: String = "", //区域拼音
    var childCity: List<ChildRegion> = emptyList(),
    var isFirst: Boolean = false,
    var parentId: Int = -1,
    var parentName: String = ""
)
