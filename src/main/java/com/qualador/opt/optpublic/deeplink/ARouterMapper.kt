/*
 * Holds a fixed, read-only table that turns incoming link paths into router paths; looking up an
 * unlisted key yields null.
 */
package com.qualador.opt.optpublic.deeplink

object ARouterMapper {
    /**
     * Values are not always the key with a slash added: "pop/product/return_list" becomes
     * "/product/pop/return_list", so copy each pair exactly.
     */
    val MAP: Map<String, String> = mapOf(
        "/seller/opt/productDetail" to "/seller/opt/productDetail",
        "pop/product/return_list" to "/product/pop/return_list",
        "pop/product/return_recent" to "/product/pop/return_recent",
        "account/remove" to "/account/remove",
        "pop/promotion/products" to "/pop/promotion/products",
        "account/authorization" to "/account/authorization",
        "buyer/order/returngoods/delivery" to "/buyer/order/returngoods/delivery"
    )

}
