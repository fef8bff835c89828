/*
 * Ties each business type to a VideoType, a label and an Int code, and getBizType turns a code
 * back into its constant.
 */
package com.qualador.opt.http_server.service.model.api

enum class VideoBizType(val type: VideoType, val title: String, val code: Int) {
    NONE(VideoType.NONE, "", 0),
    /**
     * SELLER_PRODUCT and SELLER_IMEI both map to SELLER_QUALITY, so the type alone cannot tell
     * them apart.
     */
    SELLER_PRODUCT(VideoType.SELLER_QUALITY, "物品编号", 1),
    SELLER_IMEI(VideoType.SELLER_QUALITY, "imei号", 2),
    // 快递单号(买家拆箱)
    BUYER_EXPRESS(VideoType.BUYER_OPEN, "快递单号", 3),
    BUYER_PRODUCT(VideoType.BUYER_QUALITY, "物品编号", 4),
    SELLER_EXPRESS(VideoType.SELLER_OPEN, "物流编号", 5);

    companion object {
        /**
         * Codes 1 to 5 return their own constant. Anything else, such as 0 or 6, returns NONE,
         * which has an empty label.
         */
        fun getBizType(code: Int): VideoBizType {
            return when (code) {
                SELLER_PRODUCT.code -> SELLER_PRODUCT
                SELLER_IMEI.code -> SELLER_IMEI
                BUYER_EXPRESS.code -> BUYER_EXPRESS
                BUYER_PRODUCT.code -> BUYER_PRODUCT
                SELLER_EXPRESS.code -> SELLER_EXPRESS
                else -> NONE
            }
        }
    }
}
