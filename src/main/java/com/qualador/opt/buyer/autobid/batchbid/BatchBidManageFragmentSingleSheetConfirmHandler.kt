/*
 * Reads a price from the sheet for one bid. It sends the price through the fragment's item
 * presenter, using the first goods code in bidSheetDataReq.
 */
package com.qualador.opt.buyer.autobid.batchbid

import android.view.View
import android.widget.EditText
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemUpdatePriceReq

internal class BatchBidManageFragmentSingleSheetConfirmHandler(
    private val contentView: View,
    private val fragment: BatchBidManageFragment
) : () -> Unit {

    override fun invoke() {
        contentView.findViewById<EditText>(R.id.et_price).text.toString().run price@{
            // Blank text is ignored, and a value of zero or less only shows the minimum-price
            // toast.
            if (!this.isBlank()) {
                this.toInt().let {
                    if (it > 0) {
                        fragment.run {
                            bidItemPriceUpdatePresenter.run {
                                // Only the first code is sent, and a null list becomes an empty
                                // code string.
                                updateBidItemPrice(
                                    NBidItemUpdatePriceReq(
                                        bidSheetDataReq.goodsCodes?.get(0) ?: "",
                                        this@price.toInt()
                                    )
                                )
                            }
                        }
                    } else {
                        fragment.toastMsg(R.string.p_automatic_bid_please_input_min_price_bigger_zero)
                    }
                }
            }
        }
    }

}
