/*
 * Row type codes 1001 to 1004 that the detail list's rows return from getItemType.
 */
package com.qualador.opt.buyer.orderpackage.models

enum class MyOrderPackageDetailModel(val type: Int) {
    ORDER_DETAIL_TITLE(type = 1001),
    ORDER_DETAIL_ITEM(type = 1002),
    ORDER_DETAIL_MORE(type = 1003),
    ORDER_DETAIL_DIVIDER(type = 1004)
}
