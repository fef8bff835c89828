/*
 * Kinds of dialogs, each enum carrying a fixed Int code from 10 to 16, so callers can pass or
 * compare dialogs by number.
 */
package com.qualador.opt.buyer.autobid.index.model

enum class DialogTypeEnum(val type: Int) {
    DIALOG_TYPE_OPEN(10),
    DIALOG_TYPE_CLOSE(11),
    DIALOG_TYPE_DARK_OPEN(12),
    DIALOG_TYPE_DARK_CLOSE(13),
    DIALOG_TYPE_DELETE_PRICE(14),            //删除价格
    DIALOG_TYPE_ADD_PRICE(15),               //添加商品价格
    DIALOG_TYPE_ADD_ALL_PRICE(16),           //全部提高价格
}
