/*
 * Pairs each quote type with an integer code, 0 or 1.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist

enum class TypeEnum(val type: Int) {

    POP(0),

    DAIPAI(1);
}
