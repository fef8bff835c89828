/*
 * Gives each video kind a title. SELLER_OPEN and SELLER_QUALITY share the same title, so a title
 * is not unique.
 */
package com.qualador.opt.http_server.service.model.api

enum class VideoType(val title: String) {
    NONE(""),
    // 卖家质检
    SELLER_OPEN("卖家质检"),
    SELLER_QUALITY("卖家质检"),
    // 买家拆箱
    BUYER_OPEN("买家拆箱"),
    // 买家验品
    BUYER_QUALITY("买家质检"),
}
