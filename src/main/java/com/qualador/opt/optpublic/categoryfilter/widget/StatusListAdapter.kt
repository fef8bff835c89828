/*
 * Binds each StatusModel row by showing its name, then styling it by selection: the row equal to
 * selectedStatus gets the check icon and the highlight colour, and every other row hides the icon
 * and uses the plain colour.
 */
package com.qualador.opt.optpublic.categoryfilter.widget

import androidx.core.content.ContextCompat

import com.qualador.opt.optpublic.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StatusListAdapter(layoutResId: Int) : BaseQuickAdapter<StatusModel, BaseViewHolder>(layoutResId) {

    var selectedStatus: StatusModel? = null

    /**
     * The when branch compares with equals against selectedStatus; a null model skips binding, so
     * the recycled row keeps whatever it showed before.
     */
    override fun convert(helper: BaseViewHolder, model: StatusModel?) {
        model?.let {
            helper.setText(R.id.status_filter_name, model.getName())
            when (selectedStatus) {
                model -> {
                    helper.setVisible(R.id.iv_check, true)
                    helper.setTextColor(R.id.status_filter_name,
                            ContextCompat.getColor(this.mContext, R.color.color_ff542a))
                }
                else -> {
                    helper.setVisible(R.id.iv_check, false)
                    helper.setTextColor(R.id.status_filter_name,
                            ContextCompat.getColor(this.mContext, R.color.black3))
                }
            }
        }
    }

}
