/*
 * Top-picture row holding one image resource id, typed top_picture for the list.
 */
package com.qualador.opt.ui.browsemode

import androidx.annotation.Keep

@Keep
data class ListTopPicture(val picResourceId: Int) : BrowseModeMainListData {
    override val type: Int
        get() = BrowseModeMainItemData.top_picture.typeCode
}
