/*
 * Applies a status picker choice. The chosen name labels one filter bar slot, the model's type
 * becomes the request's status, and the order detail reloads.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.categoryfilter.widget.StatusModel
import com.qualador.opt.seller.R

class StatusFilterAction(
    private val fragment: OrderDetailFragment,
    private val index: Int
) : (StatusModel) -> Unit {
    override fun invoke(statusModel: StatusModel) {
        val filterBar =
            fragment.requireView().findViewById<FilterGroupStateBar>(R.id.filter_status_bar)

        val defaultName: String
        // Choosing the all entry shows the generic product_status label instead. The type is still
        // copied, so a null type sets status to null.
        if (statusModel.getName() == fragment.getString(R.string.all)) {
            defaultName = fragment.getString(R.string.product_status)
        } else {
            defaultName = statusModel.getName().toString()
        }
        filterBar.setText(index, defaultName)

        val type: Int? = statusModel.getType()
        fragment.productSearchReq.status = type
        fragment.reLoadOrderDetail()
    }
}
