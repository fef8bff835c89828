/*
 * Four list footer states with integer codes 0x01 to 0x04.
 */
package com.qualador.opt.buyer.orderlist

enum class FooterStatus(val status: Int) {
    LOADING(0x01), ERROR(0x02), COMPLETE(0x03), EMPTY(0x04)
}
