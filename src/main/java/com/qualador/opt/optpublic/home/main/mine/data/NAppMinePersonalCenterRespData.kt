package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

/**
 * 个人中心列表
 *
 * @property iconUrl 个人中心图标
 * @property link 点击跳转
 * @property name 文案描述
 */
@Keep
data class NAppMinePersonalCenterRespData(
    val iconUrl: String = "",
    val link: String = "",
    val name: String = "",
)
