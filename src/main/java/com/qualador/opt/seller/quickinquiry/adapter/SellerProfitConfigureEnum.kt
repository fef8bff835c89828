/*
 * Maps item type codes used by the profit configuration list adapter.
 */
package com.qualador.opt.seller.quickinquiry.adapter

enum class SellerProfitConfigureEnum(val type: Int) {
    NORMAL(0),
    SENIOR(1);
}
