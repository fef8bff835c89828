/*
 * Contract for startup tasks: OptStartUp creates each implementation reflectively and calls
 * execute(). parentTasks() names dependencies, markTaskComplete() and the status checks report
 * progress, and awaitComplete() or completeLiveData let callers wait, blocking or observing.
 */
package com.qualador.opt.startup.task.internal

import android.content.Context
import androidx.lifecycle.LiveData

interface IStartUpTask {

    /**
     * 开启初始化过程
     */
    fun execute(context: Context)

    /**
     * 仅在主进程执行初始化
     */
    fun initializeInMainProcess(): Boolean

    /**
     * 父任务
     */
    fun parentTasks(): MutableList<Class<out IStartUpTask>>?

    /**
     * 任务完毕
     */
    fun isComplete(): Boolean

    /**
     * 任务正在初始化
     */
    fun isInitializing(): Boolean

    /**
     * 被@StartUpTask修饰的方法实现，任务完毕后，调用此方法，使首页计数器-1
     */
    fun markTaskComplete()

    /**
     * 某些需要在首页等待的任务，需要
     * 调用此方法阻塞主线程(比如配置中心的配置)
     */
    fun awaitComplete()

    /**
     * 供首页等待任务完成livedata
     */
    val completeLiveData: LiveData<Boolean>

}
