package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * 任务分类：分类名称、标签名、图标以及该分类下的任务列表
 */
@Keep
data class TaskCategoryModel(
    val name: String? = "",
    val activityTagName: String? = null,
    @DrawableRes val imageResId: Int = 0,
    val activityList: List<TaskDetailModel> = emptyList()
)
