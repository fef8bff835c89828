/*
 * Integer codes for after-sale shipping types; ReturnMethodView checks SELF_DELIVER's code.
 */
package com.qualador.opt.optpublic.expressview.model

enum class AfterSaleExpressTypeEnum(val type: Int) {
    SELF_DELIVER(1), //客户自寄
    EXPRESS_DELIVER(2), //上门取件
    REVERSE_DELIVER(3), //逆向列表
    STAFF_DELIVER(4) //物流发货
}
