/*
 * Callback that receives a page's items on success or its error on failure.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

import com.qualador.opt.net.net.Result

interface IRequestReceiverCallback<T> {

    fun onSuccess(page: Int, dataList: List<T>)
    fun onFailed(page: Int, e: Result.Error)
}
