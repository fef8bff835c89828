/*
 * Shows a return method, an optional courier tracking number with a copy button, and a list of
 * return addresses. init inflates the layout and installs a ReturnAddressAdapter, which
 * bindReturnAddressView later casts back to and refills. The two bind methods touch separate
 * views, so they can be called in either order after construction.
 */
package com.qualador.opt.optpublic.expressview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.expressview.adapter.ReturnAddressAdapter
import com.qualador.opt.optpublic.expressview.model.AfterSaleExpressTypeEnum
import com.qualador.opt.optpublic.expressview.model.ReturnAddressModel
import kotlinx.android.synthetic.main.return_method_view_layout.view.*

class ReturnMethodView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    init {
        // Here -1 is MATCH_PARENT for both width and height.
        this.addView(inflate(context, R.layout.return_method_view_layout, null), -1, -1)
        rv_return_address.layoutManager = LinearLayoutManager(context)
        rv_return_address.adapter = ReturnAddressAdapter()
    }

    fun bindExpressNumberView(logisticsCoop: String, logisticsSerialNo: String) {
        // Both values must be non-empty; for example, a serial with an empty courier hides the row
        // and its divider.
        if (logisticsCoop.isNotEmpty() && logisticsSerialNo.isNotEmpty()) {
            rl_express_number.visible()
            express_divider.visible()
            tv_express_number.text = "$logisticsCoop $logisticsSerialNo"
            // Only the serial number goes to the clipboard, not the courier name shown beside it.
            iv_address_copy.setOnClickListener {
                logisticsSerialNo.clipboard(iv_address_copy.context)
            }

        } else {
            express_divider.gone()
            rl_express_number.gone()
        }
    }

    fun bindReturnAddressView(
        returnMethodDesc: String,
        returnAddressList: List<ReturnAddressModel>,
        afterSaleExpressType: Int// 售后单物流类型
    ) {
        // After this, the address list is refilled and fully redrawn; the cast relies on the
        // adapter installed in init.
        tv_return_method.text = returnMethodDesc
        // The tip shows only for code 1 (SELF_DELIVER); any other code, including unknown ones,
        // hides it.
        receive_address_tip.isVisible = afterSaleExpressType == AfterSaleExpressTypeEnum.SELF_DELIVER.type

        (rv_return_address.adapter as ReturnAddressAdapter).setData(returnAddressList)
        (rv_return_address.adapter as ReturnAddressAdapter).notifyDataSetChanged()
    }
}
