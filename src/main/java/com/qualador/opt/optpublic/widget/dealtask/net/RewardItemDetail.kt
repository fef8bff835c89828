/*
 * Reward detail for one plan: its id, name, end date string and a list of typed reward amounts.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
class RewardItemDetail(
    val activityEndDate: String? = "",
    val activityPlanId: Int? = 0,
    val activityPlanName: String? = "",
    val rewardList: List<RewardItemType>? = listOf()
)
