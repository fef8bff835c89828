package com.qualador.opt.net.model

/**
 * Codes are explicit and not sequential, so map by type, never by ordinal.
 */
enum class AdvertType(val type: Int) {
    HOME_BANNER(300),//首页banner点位type
    HOME_POP_AD(4),//首页弹窗type
    HOME_FLOAT_AD(5),//首页浮层type
    MESSAGE_HOME_AD(7),//消息通知type
    LAUNCH_AD(130)//开屏广告type
}
