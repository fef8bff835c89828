package com.qualador.opt.optpublic.home.maincategory

/**
 * 问卷选择题 的Tags(答案选项), 每个题目有不定数个anwser.
 *
 */
data class UserPreferenceTag(
    // 文本内容
    val title: String,
    // 额外数据
    val tag: Any? = null,
    // 标记是否选中
    var isSelect: Boolean = false
)
