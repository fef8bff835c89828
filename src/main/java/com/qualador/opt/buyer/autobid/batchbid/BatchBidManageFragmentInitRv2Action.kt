/*
 * Holds an open/close handler and one goods code, and calls the handler with that code when
 * invoked.
 */
package com.qualador.opt.buyer.autobid.batchbid

internal class BatchBidManageFragmentInitRv2Action(
    private val openCloseHandler: (String) -> Unit,
    private val goodsCode: String
) : () -> Unit {

    override fun invoke() {
        openCloseHandler.invoke(goodsCode)
    }

}
