/*
 * Maps each coupon-use scene to the string that UseCouponExtra.sceneType stores.
 */
package com.qualador.opt.optpublic.deeplink.model

enum class UseCouponSceneType(val type: String) {
    OPT("opt"),
    POP("pop"),
    OPT_SINGLE("opt_single"),
    POP_SINGLE("pop_single"),
}
