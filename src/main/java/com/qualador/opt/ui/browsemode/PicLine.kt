/*
 * Row of several picture resource ids, typed pic_line; the list stays mutable.
 */
package com.qualador.opt.ui.browsemode

import androidx.annotation.Keep

@Keep
data class PicLine(val picResourceIdList: MutableList<Int>) : BrowseModeMainListData {
    override val type: Int
        get() = BrowseModeMainItemData.pic_line.typeCode
}
