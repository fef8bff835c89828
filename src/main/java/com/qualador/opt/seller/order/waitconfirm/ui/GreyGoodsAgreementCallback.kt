/*
 * A response callback that ignores the BaseResponse content and passes the wrapped callback the
 * confirmSmuggledGoods flag fixed at construction.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.net.net.BaseResponse

internal class GreyGoodsAgreementCallback(
    private val callback: (Boolean) -> Unit,
    private val confirmSmuggledGoods: Boolean
) : (BaseResponse<Boolean>) -> Unit {
    /**
     * Runs for any response, and data is never read, so one instance always reports the same
     * value.
     */
    override fun invoke(data: BaseResponse<Boolean>) {
        callback.invoke(confirmSmuggledGoods)
    }
}
