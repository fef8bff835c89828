/*
 * One activity level row: plan id, row id, numeric level value, and display strings for the level
 * and value.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
class TaskActivityRateList(
    val activityPlanId: Int = 0,
    val id: Int = 0,
    val levelDisplay: String? = "",
    val levelValue: Number? = 0,
    val levelValueShow: String? = ""
)
