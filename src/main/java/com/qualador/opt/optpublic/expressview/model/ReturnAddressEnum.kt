/*
 * Integer codes for how a returned item comes back, starting at zero.
 */
package com.qualador.opt.optpublic.expressview.model

enum class ReturnAddressEnum(val type: Int) {
    EXPRESS(0),      //快递返回
    SELF_FETCH(1),   //自提
    PLATFORM(2)      //平台代退回
}
