/*
 * Selects the WeChat scene: a one-to-one chat or the timeline.
 */
package com.qualador.opt.optpublic.share

enum class WXShareType {
    /**
     * 微信好友分享
     */
    WX_FRIEND,

    /**
     * 微信朋友圈分享
     */
    WX_FRIENDS_ZONE
}
