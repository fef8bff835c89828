/*
 * Lists the page identifiers a jump can target, each backed by the raw string that incoming values
 * are compared against.
 */
package com.qualador.opt.optpublic.jdx.model

enum class JdxJumpPage(val value: String) {

    /**
     * 京东信勘认证
     */
    PAGE_JDX_AUTH("jdxAuth"),

    /**
     * POP
     */
    PAGE_POP_PUBLISH("poppublish"),

    PAGE_POP_DETAIL("popdetail"),

    PAGE_BUYER_DETAIL("buyerProductDetail"),

    /**
     * 直卖
     */
    PAGE_OPT_CREATE_ORDER("optCreateOrder"),

    PAGE_OPT_ORDER_DETAIL("optOrderDetail"),

    PAGE_OPT_PRODUCT_DETAIL("optProductDetail"),

    /**
     * 直卖
     */
    PAGE_OPT_SEND_GOODS("optSendGoods"),
    ;

    companion object {
        /**
         * Returns true only for poppublish, optCreateOrder, optOrderDetail and optSendGoods. Null,
         * jdxAuth, the other pages and any case variant return false.
         */
        fun isSupportJdxSub(
            value: String?,
        ): Boolean {
            return value == PAGE_POP_PUBLISH.value
                    || value == PAGE_OPT_CREATE_ORDER.value
                    || value == PAGE_OPT_ORDER_DETAIL.value
                    || value == PAGE_OPT_SEND_GOODS.value
        }
    }
}
