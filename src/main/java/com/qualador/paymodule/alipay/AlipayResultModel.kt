/*
 * Holds the parsed result JSON, with property names matching the JSON keys that Gson maps by field
 * name. Every parameter has a default, so Kotlin generates a no-arg constructor and keys absent
 * from the JSON keep those defaults.
 */
package com.qualador.paymodule.alipay

data class AlipayResultModel(
        val resp: AlipayResultRespModel = AlipayResultRespModel(),
        val sign: String = "",
        val sign_type: String = "RSA2") {
    data class AlipayResultRespModel(
            val code: String = "",
            val msg: String = "",
            val app_id: String = "",
            val out_trade_no: String = "",
            val trade_no: String = "",
            val total_amount: String = "",
            val seller_id: String = "",
            val charset: String = "utf-8",
            val timestamp: String = ""
    ) {

        /**
         * Renders every response field inside braces.
         */
        override fun toString(): String {
            return "{code: $code, msg: $msg, app_id: $app_id, out_trade_no: $out_trade_no, trade_no: $trade_no, total_amount: $total_amount, seller_id: $seller_id, charset: $charset, timestamp: $timestamp}"
        }
    }

    override fun toString(): String {
        return "{sign: $sign, sign_type: $sign_type, resp: $resp}"
    }
}
