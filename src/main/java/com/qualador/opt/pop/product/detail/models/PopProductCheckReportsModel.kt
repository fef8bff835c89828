/*
 * Detail row holding several titled check reports, reporting item type 2 like the single-report
 * model.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep

@Keep
data class PopProductCheckReportsModel(
    val reports: List<PopCheckReportModel>
) : BasePopProductDetailModel() {
    override fun getItemType(): Int {
        return 2
    }
}
