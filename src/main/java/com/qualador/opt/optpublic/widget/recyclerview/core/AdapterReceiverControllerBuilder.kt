/*
 * DSL builder that collects an adapter and one data handler, then constructs the controller.
 * Either request method stores its handler, and the last one called wins. build needs both the
 * adapter and a handler, otherwise the lateinit access or the non-null assertion throws.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

import android.app.Activity
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.AdapterBuilder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.RecyclerViewAdapter
import com.qualador.opt.optpublic.widget.recyclerview.core.receiver.FlowReceiver
import com.qualador.opt.optpublic.widget.recyclerview.core.receiver.IDataHandler
import com.qualador.opt.optpublic.widget.recyclerview.core.receiver.RequestReceiver
import kotlinx.coroutines.flow.Flow

/**
 * 对于 RecyclerView 的 Adapter 和 IDataHandler 的注册封装
 */
@DataReceiverDsl
class AdapterReceiverControllerBuilder<T> {
    lateinit var adapter: RecyclerViewAdapter<T>

    private var dataHandler: IDataHandler<T>? = null

    var activity : Activity? = null

    /**
     * Zero until a request handler has been built.
     */
    val dataSize : Int
        get() = dataHandler?.data?.size ?: 0

    /**
     * Passed to the controller as its slot in the render queue; defaults to 0.
     */
    internal var order = 0

    // Request 接口的页面大小
    var pageSize = 20

    fun buildAdapter(block: AdapterBuilder<T>.() -> Unit) {
        adapter = AdapterBuilder<T>().apply(block).build()
    }

    /**
     * pageSize is read when the handler is constructed here, so set it before calling this or
     * buildCallbackRequest.
     */
    fun buildRequest(q: suspend (pageNum: Int, pageSize: Int) -> Flow<Result<List<T>>>): IDataHandler<T> =
        FlowReceiver<T>(q, pageSize).apply {
            dataHandler = this
        }

    fun buildCallbackRequest(q: (pageNum: Int, pageSize: Int, iReceiverCallback: ((Result<List<T>>) -> Unit)) -> Unit): IDataHandler<T> =
        RequestReceiver<T>(q, pageSize).apply {
            dataHandler = this
        }

    fun build(): AdapterReceiverController<T> =
        AdapterReceiverController(order, adapter, dataHandler!!)
}
