/*
 * Listener told the URL of a finished load and its start and end milliseconds.
 */
package com.qualador.opt.optpublic.web.support

/**
 * 页面加载完成回调
 */
interface IUrlLoadCallBack {
    fun onLoadFinish(url: String, startMillis: Long, endMillis: Long)
}
