package com.qualador.opt.optpublic.home.main.mine

/**
 * 更换皮肤事件，iconType 与 skinType 均可为 null
 */
data class ChangeSkinEvent(val iconType:Int? = null, val skinType:Int? = null)
