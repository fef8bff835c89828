/*
 * Is a loader that does nothing. It reports no search text and page 0, ignores every paging and
 * search call, and hands back LiveData that this class never fills.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

class UnknownPageLoader : IPageLoader<Any> {

    override val searchText: String?
        get() = null

    override val pageNo: Int
        get() = 0

    override fun resetPage() {
    }

    override fun incrementPage() {
    }

    override fun requestSuccess(dataList: List<Any>) {
    }

    override fun onSearchTextChange(newText: String) {
    }

    /**
     * Each call returns a new empty MutableLiveData, so observers get no value from this class.
     */
    override fun refresh(): LiveData<Result<BaseResponse<List<Any>>>> = MutableLiveData()

    override fun loadMore(): LiveData<Result<BaseResponse<List<Any>>>> = MutableLiveData()
}
