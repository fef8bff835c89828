/*
 * View types with Int codes 0 and 1; AccurateGradingInfoSubItem defaults to VIEW_TYPE_ITEM.
 */
package com.qualador.opt.buyer.autobid.index.model

enum class ViewTypeEnum(val type: Int) {
    VIEW_TYPE_GROUPIE(0),
    VIEW_TYPE_ITEM(1);

}
