/*
 * Operation centre id and name; id defaults to -1 if absent.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class GetOperationCentreAllRespModel(
    val operationCentreId: Int = -1,
    val operationCentreName: String = ""
)
