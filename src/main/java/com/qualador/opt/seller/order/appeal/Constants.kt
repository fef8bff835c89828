/*
 * Integer codes for appeal apply reasons, passed when starting reason selection.
 */
package com.qualador.opt.seller.order.appeal

/**
 *@Description 申诉相关常量定义
 */
object Constants {

    object AppealApplyReason {

        const val CHECK_PRODUCT_RE_TYPE = 1
        const val CHECK_PRODUCT_APPEAL_TYPE = 2
    }

}
