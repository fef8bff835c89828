package com.qualador.opt.net.oss

import q7.k_2

interface MyOssProgressCallBack<T : k_2> {

    /**
     * For a percentage use currentSize * 100 / totalSize, but check totalSize for zero first.
     */
    fun onProgress(enqueueType: Any?, request: T, currentSize: Long, totalSize: Long)
}
