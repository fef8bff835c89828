/*
 * Request body for a paged task query: activityTag defaults to TaskType.NONE's value, pageIndex to
 * 0 and pageSize to 20.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
data class TaskReq(
    val activityPlanTarget: ActivityPlanTarget? = null,
    val activityTag: Int? = TaskDetailModel.TaskType.NONE.value,
    val frontendStatus: Int? = null,
    val pageIndex: Int = 0,
    val pageSize: Int = 20
)
