/*
 * Response handler that, once called with any response, passes the confirmSmuggledGoods flag fixed
 * at construction on to callback.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.net.net.BaseResponse

private class GreyGoodsAgreementCallback(
    private val callback: (Boolean) -> Unit,
    private val confirmSmuggledGoods: Boolean,
) :
    (BaseResponse<Boolean>) -> Unit {
    override fun invoke(it: BaseResponse<Boolean>) {
        callback(confirmSmuggledGoods)
    }
}
