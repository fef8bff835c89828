/*
 * One return-address row for ReturnMethodView's list; every field has a default, so empty
 * construction works.
 */
package com.qualador.opt.optpublic.expressview.model

data class ReturnAddressModel(
    val type: Int = 0,
    val returnAddress: String = "",
    val returnNamePhone: String = "",
    val returnOperateName: String = "",
    val returnTypeTitle: String = ""//子条目标题
)
