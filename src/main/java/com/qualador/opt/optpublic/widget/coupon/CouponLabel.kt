/*
 * Section header row in the coupon list, always typed as LABEL.
 */
package com.qualador.opt.optpublic.widget.coupon

data class CouponLabel(

    val label: String

) : CouponData {

    override val type: CouponItemType
        get() = CouponItemType.LABEL

}
