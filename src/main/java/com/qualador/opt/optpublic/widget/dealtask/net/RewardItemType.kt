/*
 * A single reward amount tagged with a TaskDetailModel.RrewardType, which defaults to
 * ONLINE_REBATE.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
class RewardItemType(
    val rewardAmount: Number? = 0,

    /**
     * 1:业务奖励; 2:个人奖励
     */
    val rewardType: TaskDetailModel.RrewardType? = TaskDetailModel.RrewardType.ONLINE_REBATE,
)
