/*
 * Holds an operational centre's name, address and contact details for a province; provinceId
 * defaults to 0.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

data class OperationCentreDetail(
    val operationalCentreId: Int,
    val centreName: String?,
    val operationalCentreAddress: String?,
    val operationalCentreContactName: String?,
    val contactPhone: String?,
    val provinceId: Int = 0,
    val tipsDesc: String? = null,
)
