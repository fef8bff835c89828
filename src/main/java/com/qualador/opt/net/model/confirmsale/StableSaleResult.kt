/*
 * Maps four stable-sale outcomes to the integer codes 10, 20, 30 and 40.
 */
package com.qualador.opt.net.model.confirmsale

enum class StableSaleResult(val type: Int) {
    NOW_STABLE(10),
    WAIT_STABLE(20),
    NO_STABLE(30),
    LIMIT_STABLE(40),
}
