/*
 * Renders each ppv entry as one text cell in the nested grid of InquiryListAdapter. A null model
 * leaves the recycled cell's previous text unchanged.
 */
package com.qualador.opt.seller.quickinquiry.adapter

import com.qualador.opt.seller.R
import com.qualador.opt.seller.quickinquiry.model.InquiryListModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class InquiryPPvAdapter(layoutResId: Int) :
    BaseQuickAdapter<InquiryListModel.InquiryListModelItem.PpvModel, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, model: InquiryListModel.InquiryListModelItem.PpvModel?) {
        model?.let {
            helper.setText(R.id.tv_ppv,it.name)
        }
    }
}
