/*
 * Declares a startup task whose annotation names ApiRequestTaskProvider, IO dispatch, no
 * main-thread requirement and a place in the home latch count; it depends on NetFrameStartUpTask.
 */
package com.qualador.opt.startup.task

import com.qualador.opt.startup.task.internal.AsyncTaskType
import com.qualador.opt.startup.task.internal.IStartUpTask
import com.qualador.opt.startup.task.internal.OptStartUpTask
import com.qualador.opt.startup.taskprovider.ApiRequestTaskProvider
import com.qualador.opt.startup.taskprovider.internal.StartUpTask

@StartUpTask(asyncTaskType = AsyncTaskType.IO, mustRunInMainThread = false, providerClz = ApiRequestTaskProvider::class, mustMarkCompleteBeforeHome = true)
class ApiRequestStartUpTask : OptStartUpTask() {
    /**
     * Builds a fresh list on each call.
     */
    override fun parentTasks(): MutableList<Class<out IStartUpTask>>? {
        return arrayOf(NetFrameStartUpTask::class.java).toMutableList()
    }
}
