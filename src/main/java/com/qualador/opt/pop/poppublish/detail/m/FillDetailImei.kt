/*
 * Holds an entered IMEI with its error message, code and blocking flag.
 */
package com.qualador.opt.pop.poppublish.detail.m

data class FillDetailImei(
        val imei: String?,
        val errorMsg: String? = null,
        val errorCode: Int = 0,
        val errorBlock: Boolean = true
)
