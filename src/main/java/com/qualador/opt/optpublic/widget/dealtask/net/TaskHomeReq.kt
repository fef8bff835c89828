package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

/**
 * Request for the task center home list; the target defaults to none, meaning both sides.
 */
@Keep
data class TaskHomeReq(
    val activityPlanTarget: ActivityPlanTarget? = null,
    val pageIndex: Int = 0,
    val pageSize: Int = 20
)
