/*
 * Immutable data class whose only value is the task id taskId.
 */
package com.qualador.opt.optpublic.home.main.taskcenter

data class ClearRedDotEvent(val taskId: Int)
