/*
 * Adds empty, finish and loading events to the success and failure callbacks.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

interface IDataReceiverCallback<T> : IRequestReceiverCallback<T> {
    fun onEmpty()
    fun onFinish(page: Int)
    fun onLoading(page: Int)
}
