/*
 * Delivery methods with their integer codes; 2 has no constant.
 */
package com.qualador.opt.buyer.orderlist.net

enum class eDeliveryType(val value:Int) {
    EXPRESS_DELIVERY(1),
    TAKE_BY_SELF(3),
    SECOND_SALE_PACKAGE(4),
    CLOUD_STORE(5),
    TRANSFER_MAINTAIN(6),
}
