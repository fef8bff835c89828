/*
 * Three route kinds, each carrying an integer code from 0 to 2 in declaration order.
 */
package com.qualador.opt.optpublic.utils

enum class PickRouteType(val type: Int) {
    POP(0),
    OPT(1),
    POP_BATCH(2)
}
