/*
 * Carries novice guide data and tasks, and selects a task by user level.
 */
package com.qualador.opt.optpublic.home.main

import androidx.annotation.Keep

@Keep
data class SimpleInfo(
    val isRecyclerNovice: Boolean,
    val recyclerNoviceGuide: NoviceGuide? = null,
    val recyclerNoviceTaskList: List<NoviceTask>? = null,
) {
    /**
     * 根据等级获取新手任务
     */
    fun getNoviceTask(userLevel: Int): NoviceTask? {
        // Levels 1 and 2 map to S1 and S2, and every other level, including 0, maps to S3.
        val gradeStage =
            when (userLevel) {
                1 -> "S1"
                2 -> "S2"
                else -> "S3"
            }
        // Null if the list is null or no task matches.
        return recyclerNoviceTaskList?.firstOrNull {
            it.gradeStage == gradeStage
        }
    }
}
