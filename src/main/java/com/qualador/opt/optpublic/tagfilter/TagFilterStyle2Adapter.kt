/*
 * Keeps the base adapter's selection, tracking and sizing and swaps only the item layout;
 * customWidth stays at -1, so width depends on wrap.
 */
package com.qualador.opt.optpublic.tagfilter

import com.qualador.opt.optpublic.R

class TagFilterStyle2Adapter(datas: List<TagStatus>, haveUseAll: Boolean = true, wrap: Boolean = false, supportMutableSelect: Boolean = false, supportUnCheckedInSingleMode: Boolean = false, selectStatusBold: Boolean = true) :
    TagFilterAdapter(datas, haveUseAll, wrap, supportMutableSelect, supportUnCheckedInSingleMode, selectStatusBold = selectStatusBold) {
    override fun layoutResource(): Int {
        return R.layout.common_tag_sort_item_layout_style3
    }
}
