/*
 * Maps each RecyclerView item kind to an integer view-type code.
 */
package com.qualador.opt.p.accurategrading.model

/**
 * RecylerView的Item 枚举类型
 */
enum class ViewTypeEnum(val type:Int) {
    /**
     * Codes run 0 to 6 in declaration order, so each equals its ordinal.
     */
    VIEW_TYPE_GROUPITEM(0), VIEW_TYPE_SUBITEM(1), VIEW_TYPE_FOOTER(2), VIEW_TYPE_MULTIPLE(3),VIEW_TYPE_TITLE(4), VIEW_TYPE_ITEM(5),VIEW_TYPE_CHEACK_ITEM(6)
}
