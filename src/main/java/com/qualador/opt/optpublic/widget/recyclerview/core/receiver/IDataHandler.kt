/*
 * Contract for paged loaders: refresh restarts from the first page, nextPage loads the next one,
 * and data holds all items loaded so far.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.receiver

import com.qualador.opt.optpublic.widget.recyclerview.core.IDataReceiverCallback
import kotlinx.coroutines.CoroutineScope

interface IDataHandler<T> {
    fun runOnCoroutine(coroutineScope: CoroutineScope)
    var dataReceiverCallback: IDataReceiverCallback<T>?
    val data: MutableList<T>
    fun refresh()
    fun isFinish(): Boolean
    fun nextPage()
}
