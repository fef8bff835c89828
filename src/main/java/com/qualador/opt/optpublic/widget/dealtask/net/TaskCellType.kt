/*
 * Two kinds of list, telling which one a task card is drawn for.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

/**
 * 任务卡片所在的列表：任务中心或我的任务
 */
enum class TaskCellType {
    TASK_CENTER,
    MY_TASK
}
