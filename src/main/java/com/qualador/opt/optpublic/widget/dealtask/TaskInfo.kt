/*
 * Display model for a task bar, built from a TaskModel by both bars.
 */
package com.qualador.opt.optpublic.widget.dealtask

data class TaskInfo(
    val id: Int,
    val name: String?,
    val reward: String?,
    val rewardAccept: String?,
    val detailUrl: String?,
    val progress: Int,
    var hasAccept: Boolean
)
