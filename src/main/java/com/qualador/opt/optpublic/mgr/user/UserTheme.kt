package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

/**
 * 我的页当前主题（getCurrentTheme 返回）. skinType 1 is the VIP (gold) skin, anything else the
 * default one; iconType selects the app icon style. Both are written back by the skin switch,
 * and applied with [ApplyTheme].
 */
@Keep
data class UserTheme(
    var iconType: Int? = null,
    var skinType: Int? = null
)
