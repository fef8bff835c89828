/*
 * Gives screens task network calls as LiveData: a single TaskRepository over the Retrofit TaskApi
 * returns flows, and each method wraps one with asLiveData. The three cache properties are plain
 * mutable fields that live as long as the ViewModel. Nothing here fills them, so callers must
 * write them after their requests return.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.optpublic.widget.dealtask.net.AwardsReq
import com.qualador.opt.optpublic.widget.dealtask.net.RewardItem
import com.qualador.opt.optpublic.widget.dealtask.net.TaskApi
import com.qualador.opt.optpublic.widget.dealtask.net.TaskHomeReq
import com.qualador.opt.optpublic.widget.dealtask.net.TaskRepository
import com.qualador.opt.optpublic.widget.dealtask.net.TaskReq
import com.qualador.opt.optpublic.widget.dealtask.net.TaskStatistics
import com.qualador.opt.optpublic.widget.dealtask.net.TaskUnReadCountResp

class TaskViewModel : ViewModel() {

    /**
     * Built once per ViewModel and shared by every call below.
     */
    private val repository = TaskRepository(MyRetrofit.client.create(TaskApi::class.java))
    /**
     * Each call returns a new LiveData whose flow is collected only once it is observed, so
     * repeated calls repeat the request.
     */
    fun getTask(id: String) = repository.getTask(id).asLiveData()

    fun addWhite() = repository.addWhite().asLiveData()
    fun getTasksHome(req: TaskHomeReq) = repository.getTasksHome(req).asLiveData()
    fun getTasks(req: TaskReq) = repository.getTasks(req).asLiveData()

    /**
     * 奖励明细 单独接口
     */
    var rewardDetailList: List<RewardItem> = emptyList()
    fun getRewardDetail() = repository.getRewardDetail().asLiveData()

    /**
     * 各状态任务数量 缓存
     */
    var taskStatisticsCache: TaskStatistics = TaskStatistics()
    fun getTaskStatistics() = repository.getTaskStatistics().asLiveData()

    /**
     * 任务未读 缓存
     */
    var unReadCountResp: TaskUnReadCountResp? = null
    fun getUnReadCount() = repository.getUnReadCount().asLiveData()

    /**
     * 领取奖励
     */
    fun getAwards(awardsReq: AwardsReq) = repository.getAwards(awardsReq).asLiveData()
}
