/*
 * Row kinds, and the view type codes the adapter switches on.
 */
package com.qualador.opt.ui.browsemode

enum class BrowseModeMainItemData(val typeCode: Int) {
    top_picture(1),
    special_area_title(2),
    pic_line(3),
    product_item(4),
    empty_footer(5)
}
