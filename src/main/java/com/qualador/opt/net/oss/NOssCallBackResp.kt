/*
 * Holds the server's reply to the OSS upload callback. Its Data is what
 * MyOssCompletedCallBack.onSucceed receives.
 */
package com.qualador.opt.net.oss

data class NOssCallBackResp(
    val code: Int = 0,
    val data: Data = Data(),
    val resultMessage: String = ""
) {
    data class Data(
        val fileName: String = "",
        val fundationReferSerialNo: String = "",
        val serialNo: String = "",
        val url: String = ""
    )
}
