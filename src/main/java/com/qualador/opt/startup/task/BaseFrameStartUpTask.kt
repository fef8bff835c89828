/*
 * Declares a main-thread startup task backed by BaseFrameTaskProvider and counted in the home
 * latch; NetFrameStartUpTask lists it as parent.
 */
package com.qualador.opt.startup.task

import com.qualador.opt.startup.task.internal.OptStartUpTask
import com.qualador.opt.startup.taskprovider.BaseFrameTaskProvider
import com.qualador.opt.startup.taskprovider.internal.StartUpTask

@StartUpTask(mustRunInMainThread = true, providerClz = BaseFrameTaskProvider::class, mustMarkCompleteBeforeHome = true)
class BaseFrameStartUpTask : OptStartUpTask()
