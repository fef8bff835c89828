package com.qualador.opt.net.oss

import q7.k_2

/**
 * enqueueType is an untyped Any? and may be null, so handlers must not assume its type.
 */
interface MyOssCompletedCallBack<T : k_2> {

    fun onFailed(enqueueType: Any?, request: T, exception: java.lang.Exception)

    fun onSucceed(enqueueType: Any?, request: T, ossCallBackRespData: NOssCallBackResp.Data)
}
