/*
 * Reads the price typed in a sheet. If it is positive, the fragment's bulk presenter updates every
 * goods code in bidSheetDataReq by that amount in one request.
 */
package com.qualador.opt.buyer.autobid.batchbid

import android.view.View
import android.widget.EditText
import com.qualador.lib_optswitchbutton.SwitchView
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsUpdatePriceReq

internal class BatchBidManageFragmentMultiSheetConfirmHandler(
    private val contentView: View,
    private val fragment: BatchBidManageFragment
) : () -> Unit {

    override fun invoke() {
        contentView.findViewById<EditText>(R.id.et_price).text.toString().run price@{
            // Blank input returns without a message, while zero or negative values only show the
            // minimum-price toast.
            if (!this.isBlank()) {
                this.toInt().let {
                    if (it > 0) {
                        val switchView = contentView.findViewById<SwitchView>(R.id.sv_price).isChecked
                        // A checked switch sends REDUCE (0) and an unchecked one sends INCREASE
                        // (1); for example, checked with 20 sends operation 0 with amount 20.
                        val id =
                            if (switchView) BidOperateEnum.REDUCE.id else BidOperateEnum.INCREASE.id

                        fragment.bidSheetDataReq.goodsCodes.let { goodsCodes ->
                            fragment.bidsPriceUpdatePresenter.run {
                                updateBidsPrice(
                                    NBidsUpdatePriceReq(
                                        goodsCodes,
                                        id,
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
