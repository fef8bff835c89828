/*
 * Pairs a list of center records with a description; the empty list and empty text defaults give a
 * no-argument constructor.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

@Keep
data class OperationCenterRespModel(
    val centerModelList: List<CenterModel> = emptyList(),
    val description: String = ""
) {
    @Keep
    data class CenterModel(
        val centerId: Int = 0,
        val centerAddress: String = "",
        val centerDeliverName: String = "",
        val centerMobile: String = "",
        val centerName: String = ""
    )
}
