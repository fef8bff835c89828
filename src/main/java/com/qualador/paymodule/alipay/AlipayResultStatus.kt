/*
 * Pairs each named payment outcome with its fixed status code string, exposed as status.
 */
package com.qualador.paymodule.alipay

enum class AlipayResultStatus(val status: String) {
    ALIPAY_RESULT_SUCCEED("9000"),
    ALIPAY_RESULT_PROCESSING("8000"),
    ALIPAY_RESULT_FAILED("4000"),
    ALIPAY_RESULT_DUPLICATE_REQUEST("5000"),
    ALIPAY_RESULT_USER_CANCELLED("6001"),
    ALIPAY_RESULT_NET_ERROR("6002"),
    ALIPAY_RESULT_UNKNOWN("6004"),
}
