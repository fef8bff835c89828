package com.qualador.opt.optpublic.widget.dealtask.net

import com.qualador.opt.net.model.task.TaskModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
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

    /**
     * 领取任务奖励
     */
    @POST("sj-api/task-activity/reward/receive")
    suspend fun receiveTaskReward(@Query("activityPlanId") activityPlanId: String): Response<BaseResponse<Boolean?>>

    /**
     * 加入任务白名单
     */
    @POST("sj-api/task-activity/white/add")
    suspend fun addWhite(): Response<BaseResponse<Boolean?>>

    /**
     * 任务中心首页任务
     */
    @POST("sj-api/task-activity/home")
    suspend fun getTasksHome(@Body req: TaskHomeReq): Response<BaseResponse<List<TaskDetailModel>>>

    /**
     * 任务列表，按状态分页
     */
    @POST("sj-api/task-activity/list")
    suspend fun getTasks(@Body req: TaskReq): Response<BaseResponse<List<TaskDetailModel>>>

    /**
     * 奖励明细
     */
    @GET("sj-api/task-activity/reward/detail")
    suspend fun getRewardDetail(): Response<BaseResponse<List<RewardItem>>>

    /**
     * 各状态任务数量
     */
    @GET("sj-api/task-activity/statistics")
    suspend fun getTaskStatistics(): Response<BaseResponse<TaskStatistics>>

    /**
     * 未读任务数量
     */
    @GET("sj-api/task-activity/un-read/num")
    suspend fun getUnReadCount(): Response<BaseResponse<TaskUnReadCountResp>>

    /**
     * 已发放奖励
     */
    @POST("sj-api/task-activity/reward/paid")
    suspend fun getAwards(@Body awardsReq: AwardsReq): Response<BaseResponse<PaidAwardResp>>
}
