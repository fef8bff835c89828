/*
 * Contract that the after-sale tab view models share. refresh and loadMore each return a LiveData
 * with one page of results. requestFailed rolls back paging after an error. changeStatus and
 * setCountDown set filters that the next query reads.
 */
package com.qualador.opt.buyer.aftersalev1.fragment.vm

import androidx.lifecycle.LiveData
import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.buyer.aftersalev1.entity.ReturnStatus
import com.qualador.opt.net.model.aftersale.NoWorryReturnInfo
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

/**
 * 我的售后界面ViewModel
 */
interface IReturnGoodsViewModel{
    /**
     * 刷新查询
     */
    fun refresh(): LiveData<Result<ReturnListPageView>>

    /**
     * 分页查询
     */
    fun loadMore(): LiveData<Result<ReturnListPageView>>


    /**
     * 查询状态信息
     */
    fun requestStatus(): LiveData<Result<BaseResponse<List<ReturnStatus>>>>


    /**
     * 请求失败回调（用于回滚下分页的pageIndex）
     */
    fun requestFailed()


    /**
     * 改变请求状态
     */
    fun changeStatus(status:List<Int>)

    /**
     * Sets whether the next query orders results by end date. The shown implementations store the
     * flag in their request's orderByEndDt.
     */
    fun setCountDown(countDown: Boolean)

    fun getNoWorryReturnInfo(): LiveData<Result<BaseResponse<NoWorryReturnInfo>>>

    fun requestPassCount(): LiveData<Result<BaseResponse<Int>>>
}
