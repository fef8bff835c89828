/*
 * Value holder for task bar fields; strings default to empty, status to -1, and @Keep keeps it
 * through shrinking.
 */
package com.qualador.opt.optpublic.home.main

import androidx.annotation.Keep

@Keep
data class TaskBar(
        val jumpName: String? = "",
        val activityPlanId: String? = "",
        val status: Int = -1,
        val title: String? = ""
)
