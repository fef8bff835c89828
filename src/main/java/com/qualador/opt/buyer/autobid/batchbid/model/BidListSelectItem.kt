/*
 * Adds a mutable selection flag to header and content rows.
 */
package com.qualador.opt.buyer.autobid.batchbid.model

interface BidListSelectItem : BidListItem {
    var isSelect: Boolean
}
