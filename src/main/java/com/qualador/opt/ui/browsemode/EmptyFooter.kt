/*
 * Footer row for the browse-mode list, typed empty_footer; code defaults to zero.
 */
package com.qualador.opt.ui.browsemode

import androidx.annotation.Keep

@Keep
data class EmptyFooter(val code: Int = 0) : BrowseModeMainListData {
    override val type: Int
        get() = BrowseModeMainItemData.empty_footer.typeCode
}
