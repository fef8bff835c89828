package com.qualador.opt.optpublic.widget.dealtask.net

import com.qualador.opt.net.model.task.TaskModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 交易任务接口，路径相对于应用的接口根地址
 */
interface TaskApi {

    /**
     * 报名参与任务
     */
    @POST("sj-api/task-activity/join")
    suspend fun joinTask(@Query("activityPlanId") activityPlanId: Int): Response<BaseResponse<Boolean?>>

    /**
     * 买家商品可参与的任务，无任务时 data 为空
     */
    @POST("sj-api/task-activity/buyer/item-task")
    suspend fun getBuyerTask(@Body param: BuyerTaskParam): Response<BaseResponse<TaskModel?>>

    /**
     * 卖家商品可参与的任务，无任务时 data 为空
     */
    @POST("sj-api/task-activity/seller/item-task")
    suspend fun getSellerTask(@Body param: SellerTaskParam): Response<BaseResponse<TaskModel?>>
}
