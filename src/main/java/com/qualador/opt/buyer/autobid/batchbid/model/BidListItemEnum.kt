/*
 * Numbers each row kind; EMPTY uses -1, apart from the 0 to 2 range.
 */
package com.qualador.opt.buyer.autobid.batchbid.model

enum class BidListItemEnum(val type: Int) {
    EMPTY(-1),
    HEADER(0),
    CONTENT(1),
    FOOTER(2),
}
