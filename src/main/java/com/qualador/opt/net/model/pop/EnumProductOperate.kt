/*
 * Lists product operations, each with an integer code from 201 to 210 and a Chinese display label.
 */
package com.qualador.opt.net.model.pop

/**
 * label is a plain constructor parameter, not a property, so it cannot be read back from an entry.
 */
enum class EnumProductOperate(val type: Int, label: String) {
    CONFORM_SELL(201, "确认出售"), SALES_RETURN(202, "退货"), CANCEL_SALES_RETURN(
        203,
        "取消退货"
    ),
    TRANSFORM_DAIPAI(204, "转代拍"), CHANGE_PRICE(205, "修改价格"), DAIPAI_DETAIL(206, "代拍详情"),
    CONFIRM_SUPPLY(207, "确认供货"), RECHECK_GOODS(208, "重新验货"), CONFORM_MATCH(209, "确认议价"),
    REFUSE_MATCH(210, "放弃议价")

}
