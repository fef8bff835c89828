/*
 * Holds a product's amount, count, delivery type, attached files and an optional center record,
 * all defaulted so an instance needs no arguments.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

@Keep
data class OperationReturnInfoResp(
    val amount: Number = 0,
    val attachments: List<Attachment> = emptyList(),
    val centerModel: CenterResponseModel? = null,
    val count: Int = 0,
    val deliverType: Int = 0,
    val productNo: String = ""
) {
    @Keep
    data class Attachment(
        val fileCode: String = "",
        val fileName: String = "",
        val filePath: String = ""
    )

    @Keep
    data class CenterResponseModel(
        val centerAddress: String = "",
        val centerDeliverName: String = "",
        val centerId: Int = 0,
        val centerMobile: String = "",
        val centerName: String = ""
    )
}
