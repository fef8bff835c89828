/*
 * Request body naming a product serial, a return method and a destination centre.
 */
package com.qualador.opt.net.model.supplyproduct

import androidx.annotation.Keep

@Keep
data class ChangeReturnMethodReq(
    val destOperationalCentreId: Int? = null,
    val productSerialNo: String? = null,
    val returnMethod: Int? = null
) {
}
