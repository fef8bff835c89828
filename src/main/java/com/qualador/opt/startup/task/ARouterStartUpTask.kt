package com.qualador.opt.startup.task

import com.qualador.opt.startup.task.internal.AsyncTaskType
import com.qualador.opt.startup.task.internal.OptStartUpTask
import com.qualador.opt.startup.taskprovider.ARouterTaskProvider
import com.qualador.opt.startup.taskprovider.internal.StartUpTask

/**
 * desc   :路由初始化任务
 */
@StartUpTask(asyncTaskType = AsyncTaskType.IO, mustRunInMainThread = false, providerClz = ARouterTaskProvider::class, mustMarkCompleteBeforeHome = true)
class ARouterStartUpTask : OptStartUpTask()
