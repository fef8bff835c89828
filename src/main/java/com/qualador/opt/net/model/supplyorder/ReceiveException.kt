/*
 * Plain data holder of an optional message and receive count.
 */
package com.qualador.opt.net.model.supplyorder

data class ReceiveException(
    val message: String? = null,
    val receiveCount: Int? = null
)
