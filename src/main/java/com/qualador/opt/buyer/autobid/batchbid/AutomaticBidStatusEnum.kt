/*
 * Closed and open automatic-bid states, each with an integer id.
 */
package com.qualador.opt.buyer.autobid.batchbid

enum class AutomaticBidStatusEnum(val id: Int) {

    /**
     * 自动竞价已关闭
     */
    CLOSED(0),

    /**
     * 自动竞价已开启
     */
    OPEN(1)

}
