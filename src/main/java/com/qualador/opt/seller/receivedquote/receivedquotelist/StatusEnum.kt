/*
 * Maps each quote status to its integer id: 0, 1 or 2.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist

enum class StatusEnum(val id: Int) {
    //已配货
    PROCESSED(0),
    //已接单
    ACCEPTED(1),
    // 已失效
    EXPIRED(2);
}
