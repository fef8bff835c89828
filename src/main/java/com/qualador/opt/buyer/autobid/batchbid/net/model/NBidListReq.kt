/*
 * Paged list request whose pageIndex starts at 0, with 20 rows per page.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class NBidListReq(
    val productId: Int,
    val status: Int,
    var pageIndex: Int = 0,
    val pageSize: Int = 20
) : NBaseBidReq() {

    override fun reset() {
        super.reset()
        // After the base reset, paging goes back to the first page.
        pageIndex = 0
    }
}
