/*
 * Declares a non-main-thread startup task backed by AsyncTaskProvider that depends on
 * NetFrameStartUpTask. Being unflagged for home, it does not add to the latch that
 * OptStartUp.await() waits on.
 */
package com.qualador.opt.startup.task

import com.qualador.opt.startup.task.internal.IStartUpTask
import com.qualador.opt.startup.task.internal.OptStartUpTask
import com.qualador.opt.startup.taskprovider.AsyncTaskProvider
import com.qualador.opt.startup.taskprovider.internal.StartUpTask

/**
 * desc   :埋点等额外的初始化都可以放到这里面
 */
@StartUpTask(mustRunInMainThread = false, providerClz = AsyncTaskProvider::class, mustMarkCompleteBeforeHome = false)
class AsyncStartUpTask : OptStartUpTask() {

    override fun parentTasks(): MutableList<Class<out IStartUpTask>>? {
        return arrayOf(NetFrameStartUpTask::class.java).toMutableList()
    }
}
