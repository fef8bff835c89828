/*
 * Turns the raw result map into typed fields; unrecognised keys are ignored and a null map leaves
 * the empty defaults.
 */
package com.qualador.paymodule.alipay

import com.google.gson.Gson

class AliPayResult {
    var resultStatus = ""
    var result: AlipayResultModel = AlipayResultModel()
    var memo = ""


    constructor(rawResult: Map<String, String>?) {
        if (rawResult == null) {
            return
        }

        for ((key, value) in rawResult) {
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = Gson().fromJson(value, AlipayResultModel::class.java) ?: AlipayResultModel()
                "memo" -> memo = value
            }
        }
    }

    override fun toString(): String {
        return "{resultStatus: " + resultStatus + ", memo: " + memo + ", result: " + result
    }
}
