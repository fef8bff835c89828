/*
 * Task display fields plus status and plan id; strings default empty, numbers zero.
 */
package com.qualador.opt.widget

import androidx.annotation.Keep

@Keep
data class TaskDetailModel(
    var jumpName: String? = "",
    var rewardTitle: String? = "",
    var title: String? = "",
    var status: Int = 0,
    var activityPlanId: Int = 0,
)
