/*
 * Contract for a paged list loader. It tracks a page number and search text, builds refresh and
 * load-more requests, and takes in each page that succeeds.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

interface IPageLoader<T> {

    val pageNo: Int

    val searchText: String?

    fun refresh(): LiveData<Result<BaseResponse<List<T>>>>

    fun loadMore(): LiveData<Result<BaseResponse<List<T>>>>

    fun requestSuccess(dataList: List<T>)

    fun incrementPage()

    fun resetPage()

    fun onSearchTextChange(newText: String)

}
