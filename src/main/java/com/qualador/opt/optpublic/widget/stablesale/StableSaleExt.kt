/*
 * Visibility gates that StableSaleBar checks before it changes any view.
 */
package com.qualador.opt.optpublic.widget.stablesale

import com.qualador.opt.net.model.confirmsale.StableSaleResult

fun popStableSaleVisible(integer: Int?): Boolean {
    // 仅仅三种周转支持弹窗
    if (integer == StableSaleResult.NOW_STABLE.type ||
        integer == StableSaleResult.WAIT_STABLE.type ||
        integer == StableSaleResult.LIMIT_STABLE.type
    ) {
        return true
    }
    return false
}

/**
 * Returns true only for an amount above zero after conversion to Double. Null, 0 and -1 give
 * false, while 0.01 gives true.
 */
fun optStableSaleVisible(number: Number? = null): Boolean {
    //金额为空或不大于0不显示
    if (number != null && number.toDouble() > 0) {
        return true
    }
    return false
}
