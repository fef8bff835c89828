/*
 * Agreement action: shows loading, then calls callGreyGoodsAgreement and passes the batch confirm
 * callback to run next.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

internal fun PopBiddingFragment.onDialogPrivacyAgreeAction(confirmSmuggledGoods: Boolean, itemCount: Int): () -> Unit = {
    showProgressLoading()
    callGreyGoodsAgreement(confirmSmuggledGoods, onKeyToConfirm(itemCount))
}
