/*
 * Query response; deliverOperationalCentre has no default, so every construction must pass it.
 */
package com.qualador.opt.net.model

data class MiniOperationalCenterQueryRsp(
    val hasMiniOperationalCenter: Boolean = false,
    val miniOperatorCenterClerk: String = "",
    val deliverOperationalCentre: DeliverOperationalCentre,
)
