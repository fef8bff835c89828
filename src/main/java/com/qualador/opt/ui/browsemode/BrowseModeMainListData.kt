/*
 * Shared row contract; type should equal a BrowseModeMainItemData code.
 */
package com.qualador.opt.ui.browsemode

/**
 * Des:游客模式主页列表用到的数据相关实体
 */
interface BrowseModeMainListData {
    val type: Int
}
