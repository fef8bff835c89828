/*
 * Lottery activity plan shown with its closest and farthest level texts and its progress, where
 * isStableSale checks the plan type.
 */
package com.qualador.opt.net.model.task

import androidx.annotation.Keep

@Keep
data class TaskModel(
    val activityPlanId: Int,  //抽奖任务id
    val activityPlanName: String?, //抽奖任务名
    val activityPlanDetailUrl: String, //抽奖介绍链接
    val activityPlanType: String?,
    val levelDisplayClosest: String?, //最近档位展示内容
    val levelDisplayFarthest: String?,    //最远档位展示内容
    val progressClosest: Int,  //进度
    var joinActivityStatus: Int, //参与抽奖状态
) {
    /**
     * A null type or any other string gives false.
     */
    fun isStableSale(): Boolean {
        return activityPlanType == "IMMEDIATE_SELL"
    }
}
