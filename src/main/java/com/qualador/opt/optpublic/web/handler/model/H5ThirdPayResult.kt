package com.qualador.opt.optpublic.web.handler.model

/**
 * result holds the fixed numeric code; reordering entries does not change it.
 */
enum class H5ThirdPayResult(val result: Int) {
    UNKNOWN(0), //"未知"
    PROCESSING(1), //"处理中"
    SUCCESS(2), //"成功"
    FAILED(3), //"失败"
    USER_CANCEL(4), //"用户取消"
}
