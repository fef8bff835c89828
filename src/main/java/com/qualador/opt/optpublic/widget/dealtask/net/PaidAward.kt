/*
 * One paid award: plan id, name, amounts as strings, and a reward type that defaults to
 * ONLINE_REBATE.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

/**
 * activityPlanId defaults to -1 rather than zero.
 */
@Keep
class PaidAward(
    val activityPlanId: Int = -1,
    val activityPlanName: String? = "",
    val periodCoefficientCoefficient: String? = "",
    val rewardAmount: String = "",
    val rewardDistributionModeDesc: String? = "",
    val rewardAmountDesc: String? = "",

    /**
     * 1:业务奖励; 2:个人奖励
     */
    val rewardType: TaskDetailModel.RrewardType? = TaskDetailModel.RrewardType.ONLINE_REBATE,

)
