/*
 * Tags report list entries with a view type: 1 for headers, 2 for property rows.
 */
package com.qualador.opt.seller.sellerpublish.net

interface InspectionReportData {
    fun getItemType(): Int

    companion object {
        const val ITEM_TYPE_REPORT = 1
        const val ITEM_TYPE_REPORT_ITEM = 2
    }
}
