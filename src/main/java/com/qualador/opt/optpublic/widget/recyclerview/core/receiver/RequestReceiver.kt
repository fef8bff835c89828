/*
 * Loads a paged list through a request function that reports back via a lambda, with the same
 * page, list and callback handling as the flow-based receiver. request marks Loading and runs
 * doRequest, either inside a launched coroutine or directly. doRequest passes a result lambda that
 * updates data, page and status. requestId works as a generation counter, so replies to requests
 * started before the latest refresh are ignored.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.receiver

import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.recyclerview.core.IDataReceiverCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RequestReceiver<T>(
    val onRequest: ((page: Int, size: Int, onResult: (Result<List<T>>) -> Unit) -> Unit)?,
    val pageSize: Int
) : IDataHandler<T> {
    private var page = 0
    private var isLoadFinish = false
    private var status: Status = Status.UnStart
    /**
     * Raised by each refresh; launches and replies tagged with an older value are dropped.
     */
    private var requestId = 0

    override var dataReceiverCallback: IDataReceiverCallback<T>? = null
    override val data = mutableListOf<T>()

    /**
     * Nullable; when it is null, request calls doRequest straight away on the calling thread.
     */
    private var coroutineScope: CoroutineScope? = MainScope()

    override fun runOnCoroutine(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    private fun request() {
        if (status is Status.Loading) return

        if (page < 0) page = 0

        dataReceiverCallback?.onLoading(page)
        status = Status.Loading

        val id = requestId
        coroutineScope.let {
            if (it == null) {
                doRequest()
            } else {
                it.launch {
                    // A refresh between launch and start makes this launch stale, so it skips the
                    // request.
                    if (id == requestId) doRequest()
                }
            }
        }
    }

    override fun refresh() {
        requestId++
        status = Status.UnStart
        page = 0
        isLoadFinish = false
        request()
    }

    private fun doRequest() {
        val id = requestId
        // The reply may arrive later; comparing the captured id keeps a reply from before a
        // refresh from touching data or status.
        onRequest?.invoke(page, pageSize) callback@{ result ->
            if (id != requestId) return@callback
            if (result is Result.Success) {
                if (page == 0) data.clear()
                if (result.data.isNullOrEmpty()) {
                    dataReceiverCallback?.onSuccess(page, data)
                    status = Status.Success
                    if (page == 0) {
                        dataReceiverCallback?.onEmpty()
                        status = Status.Empty
                    }
                    isLoadFinish = true
                } else {
                    data.addAll(result.data!!)
                    dataReceiverCallback?.onSuccess(page, data)
                    status = Status.Success
                    // a page size of -1 means everything comes in one request
                    if (pageSize == -1) {
                        isLoadFinish = true
                    } else {
                        page++
                    }
                }
                if (isLoadFinish) {
                    dataReceiverCallback?.onFinish(page)
                    status = Status.Finish
                }
            } else if (result is Result.Error) {
                // A failed reply leaves page unchanged, so nextPage asks for the same page again.
                dataReceiverCallback?.onFailed(page, result)
                status = Status.Failed
            }
        }
    }

    override fun isFinish() = isLoadFinish

    override fun nextPage() {
        request()
    }
}
