/*
 * Controller that registers itself as the data handler's callback, copies each successful page
 * into the adapter's list and forwards every event to an optional outer receiver. A loading event
 * marks this controller's order in the render queue. Empty, failed and finished events unmark it,
 * and so does a successful render once it has run.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

import android.annotation.SuppressLint
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.RecyclerViewAdapter
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.RenderQueue
import com.qualador.opt.optpublic.widget.recyclerview.core.receiver.IDataHandler

/**
 * 对于 RecyclerView 的 Adapter 和 IDataHandler 的注册封装
 */
class AdapterReceiverController<T>(
    var order : Int = 0 ,
    val adapter: RecyclerViewAdapter<T>,
    var dataHandler: IDataHandler<T>

) : IDataReceiverCallback<T> {

    internal var iDataReceiver: IDataReceiverCallback<T>? = null

    val data: List<T>
        get() = adapter.currentList

    val isFinish: Boolean
        get() = dataHandler.isFinish()

    init {
        // Registering here routes the handler's results through this controller instead of
        // straight to the outer receiver.
        dataHandler.dataReceiverCallback = this
    }

    override fun onEmpty() {
        renderQueue?.unMark(order)
        iDataReceiver?.onEmpty()
    }

    override fun onFailed(page: Int, e: Result.Error) {
        renderQueue?.unMark(order)
        iDataReceiver?.onFailed(page, e)
    }

    override fun onFinish(page: Int) {
        renderQueue?.unMark(order)

        iDataReceiver?.onFinish(page)
    }

    override fun onLoading(page: Int) {
        renderQueue?.mark(order)

        iDataReceiver?.onLoading(page)
    }

    override fun onSuccess(page: Int, dataList: List<T>) {
        // The list swap runs inside the queue callback, so renderQueue must be set before results
        // arrive for the adapter to change.
        renderQueue?.notifyDataSetChanged(order) {
            adapter.currentList.clear()
            adapter.currentList.addAll(dataList)
            adapter.notifyDataSetChanged()
            renderQueue?.unMark(order)
        }

        iDataReceiver?.onSuccess(page, dataList)
    }

    fun removeItemAt(index : Int){
        // Both lists drop the item at the same index, so the handler's data and the adapter's
        // items stay in step.
        dataHandler.data.removeAt(index)
        adapter.currentList.removeAt(index)

        adapter.notifyItemRemoved(index)
    }

    var renderQueue : RenderQueue? = null

    fun nextPage() {
        dataHandler.nextPage()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataSetChanged(){
        adapter.notifyDataSetChanged()
    }

    fun notifyItemChanged(position: Int){
        adapter.notifyItemChanged(position)
    }

    fun refresh(){
        dataHandler.refresh()
    }
}

/**
 * Applies the DSL block to a fresh builder and returns the controller it builds.
 */
fun <T> buildController( block: AdapterReceiverControllerBuilder<T>.() -> Unit) =
    AdapterReceiverControllerBuilder<T>()
        .apply(block)
        .build()
