/*
 * Success callback for the batch confirm: it opens ProductBiddingSuccessActivity with itemCount as
 * its arguments, then refreshes the list through popListHelper.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import android.content.Intent
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.product.productlist.ui.ProductBiddingSuccessActivity

internal fun PopBiddingFragment.successCallback(itemCount: Int): (BaseResponse<Boolean?>) -> Unit = {
    val intent = Intent(
        requireContext(),
        ProductBiddingSuccessActivity::class.java
    )
    intent.putExtras(ProductBiddingSuccessActivity.setArguments(itemCount))
    startActivity(intent)
    popListHelper.refresh()
}
