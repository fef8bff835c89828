/*
 * Reports how an OSS request ended: the exception on failure, or the parsed server callback data
 * on success. enqueueType is handed back to the caller unchanged.
 */
package com.qualador.opt.net.oss

import com.alibaba.sdk.android.oss.model.OSSRequest

interface MyOssCompletedCallBack<T : OSSRequest> {

    fun onFailed(enqueueType: Any?, request: T?, exception: java.lang.Exception)

    fun onSucceed(enqueueType: Any?, request: T, ossCallBackRespData: NOssCallBackResp.Data)
}
