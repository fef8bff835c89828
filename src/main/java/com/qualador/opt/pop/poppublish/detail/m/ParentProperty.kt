package com.qualador.opt.pop.poppublish.detail.m

import com.qualador.opt.pop.poppublish.net.PictureStrategyType

/**
 * 拍摄项分组
 */
class ParentProperty(
    val name: String,// 分组名称
    val id: Int,// 分组id
    val type: Int,// 4表示jdx类型
    val pictureStrategyType: PictureStrategyType,
    val ruleId: String? = null,//规则id
)
