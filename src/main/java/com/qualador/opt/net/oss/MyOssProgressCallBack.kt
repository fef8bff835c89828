/*
 * Reports an OSS request's progress as bytes sent so far against the total size.
 */
package com.qualador.opt.net.oss

import com.alibaba.sdk.android.oss.model.OSSRequest

interface MyOssProgressCallBack<T : OSSRequest> {

    fun onProgress(enqueueType: Any?, request: T, currentSize: Long, totalSize: Long)
}
