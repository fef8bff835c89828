package com.qualador.opt.optpublic.widget.dealtask.net

import com.qualador.opt.net.net.flowOfResult

/**
 * Each method wraps one TaskApi call in flowOfResult; the view model turns the flows into LiveData.
 */
class TaskRepository(private val api: TaskApi) {

    //领取任务奖励
    fun getTask(activityPlanId: String) = flowOfResult { api.receiveTaskReward(activityPlanId) }

    //加入任务白名单
    fun addWhite() = flowOfResult { api.addWhite() }

    //任务中心首页任务
    fun getTasksHome(req: TaskHomeReq) = flowOfResult { api.getTasksHome(req) }

    //任务列表
    fun getTasks(req: TaskReq) = flowOfResult { api.getTasks(req) }

    //奖励明细
    fun getRewardDetail() = flowOfResult { api.getRewardDetail() }

    //各状态任务数量
    fun getTaskStatistics() = flowOfResult { api.getTaskStatistics() }

    //未读任务数量
    fun getUnReadCount() = flowOfResult { api.getUnReadCount() }

    //已发放奖励
    fun getAwards(awardsReq: AwardsReq) = flowOfResult { api.getAwards(awardsReq) }
}
