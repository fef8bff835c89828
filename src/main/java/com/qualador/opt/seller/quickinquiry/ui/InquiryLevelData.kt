/*
 * Adapts an inquiry model item to LevelData for the level widget. The name falls back to an empty
 * string, and the id is the item id as text.
 */
package com.qualador.opt.seller.quickinquiry.ui

import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.seller.quickinquiry.model.InquiryQuickModel

class InquiryLevelData(private val item: InquiryQuickModel.InquiryModelItem) : LevelData() {
    override val name: CharSequence get() = item.inquiryName ?: ""

    override val id: String get() = item.id.toString()
}
