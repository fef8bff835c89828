/*
 * Binds each cancel-reason model's name into the row's name text view; a null item leaves the
 * recycled row's text as it was.
 */
package com.qualador.opt.pop.delivery.adapters

import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.models.DeliveryCancelReasonModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeliveryCancelReasonAdapter(res: Int) : BaseQuickAdapter<DeliveryCancelReasonModel, BaseViewHolder>(res) {
    override fun convert(helper: BaseViewHolder, item: DeliveryCancelReasonModel?) {
        item?.run {
            helper.setText(R.id.delivery_cancel_reason_name, name)
        }
    }
}
