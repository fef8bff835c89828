/*
 * Loads a paged list from a request function that returns a flow, keeps the items in a shared list
 * and reports progress through the callback. refresh resets to page 0 and calls request; nextPage
 * simply calls request again. request launches a coroutine in the current scope that collects
 * every emitted Result and updates data, page, status and isLoadFinish from it.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.receiver

import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.recyclerview.core.IDataReceiverCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FlowReceiver<T>(
    val onRequest: (suspend (page: Int, size: Int) -> Flow<Result<List<T>>>?)?,
    val pageSize: Int
) : IDataHandler<T> {
    /**
     * Index of the next page to request; it advances only after a non-empty success, so a failed
     * page is asked for again by the next call.
     */
    private var page = 0
    private var isLoadFinish = false
    private var status: Status = Status.UnStart
    /**
     * Kept so refresh can cancel a load that is still running.
     */
    private var job: Job? = null

    override var dataReceiverCallback: IDataReceiverCallback<T>? = null
    override val data = mutableListOf<T>()

    /**
     * Defaults to MainScope; runOnCoroutine swaps it, and only launches made after that use the
     * new scope.
     */
    private var coroutineScope: CoroutineScope = MainScope()

    override fun runOnCoroutine(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    private fun request() {
        // Only one load runs at a time; refresh clears Loading first so that its request is not
        // dropped here.
        if (status is Status.Loading) return

        if (page < 0) page = 0

        dataReceiverCallback?.onLoading(page)
        status = Status.Loading

        job = coroutineScope.launch {
            onRequest?.invoke(page, pageSize)?.collect { result ->
                if (result is Result.Success) {
                    // Page 0 replaces the list instead of appending, so a refresh keeps the old
                    // items until its first page arrives.
                    if (page == 0) data.clear()
                    if (result.data.isNullOrEmpty()) {
                        dataReceiverCallback?.onSuccess(page, data)
                        status = Status.Success
                        // On page 0 Empty overrides Success: a first reply of [] gives
                        // onSuccess(0, []), then onEmpty, then onFinish(0).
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
                            // With pageSize 20, a full first page leaves page at 1, and a later
                            // empty reply for page 1 ends with onFinish(1).
                            page++
                        }
                    }
                    if (isLoadFinish) {
                        dataReceiverCallback?.onFinish(page)
                        status = Status.Finish
                    }
                } else if (result is Result.Error) {
                    dataReceiverCallback?.onFailed(page, result)
                    status = Status.Failed
                }
            }
        }
    }

    override fun refresh() {
        if (status is Status.Loading) {
            // Cancel the running collection and leave Loading, so the request below starts a new
            // one.
            job?.cancel()
            status = Status.UnStart
        }
        page = 0
        isLoadFinish = false
        request()
    }

    override fun isFinish() = isLoadFinish

    override fun nextPage() {
        request()
    }
}
