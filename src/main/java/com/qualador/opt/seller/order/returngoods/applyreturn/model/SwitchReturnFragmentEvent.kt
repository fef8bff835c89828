/*
 * Carries a reason id and an optional typed reason, defaulting to empty.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.model

class SwitchReturnFragmentEvent(
    val reasonId: Int,
    val input_reason: String = ""
)
