/*
 * Maps each row kind to its integer type code; the values 1 to 8 are not used.
 */
package com.qualador.opt.seller.order.orderrepair.model

enum class OrderRepairDataTypeEnum(val type:Int){
    PRODUCT(0),
    PRODUCT_TITLE(9),
    PRODUCT_TIPS(10),
    PRODUCT_BANNER(11)
}
