/*
 * Declares a main-thread, home-counted startup task backed by NetFrameTaskProvider. Its parent is
 * BaseFrameStartUpTask, and the API-request and async tasks list it as their parent.
 */
package com.qualador.opt.startup.task

import com.qualador.opt.startup.task.internal.IStartUpTask
import com.qualador.opt.startup.task.internal.OptStartUpTask
import com.qualador.opt.startup.taskprovider.NetFrameTaskProvider
import com.qualador.opt.startup.taskprovider.internal.StartUpTask

@StartUpTask(mustRunInMainThread = true, providerClz = NetFrameTaskProvider::class, mustMarkCompleteBeforeHome = true)
class NetFrameStartUpTask : OptStartUpTask() {

    override fun parentTasks(): MutableList<Class<out IStartUpTask>>? {
        return arrayOf(BaseFrameStartUpTask::class.java).toMutableList()
    }

}
