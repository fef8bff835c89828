/*
 * Holds an operation centre's id, name, address, contact and phone; provinceId defaults to 0 and
 * tipsDesc to null.
 */
package com.qualador.opt.seller.order.orderdelivery.model

data class OperationCentreDetail(
    val operationalCentreId: Int,
    val centreName: String?,
    val operationalCentreAddress: String?,
    val operationalCentreContactName: String?,
    val contactPhone: String?,
    val provinceId: Int = 0,
    val tipsDesc: String? = null
)
