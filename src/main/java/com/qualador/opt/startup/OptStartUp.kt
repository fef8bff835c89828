/*
 * Registers startup task classes once, puts main-thread ones first and runs them in that order
 * from startUp(), creating and caching one instance per class. A latch counts tasks flagged
 * mustMarkCompleteBeforeHome; markMustTaskComplete() lowers it and await() waits on it. register()
 * must run first, since homeLatch is lateinit.
 */
package com.qualador.opt.startup

import android.app.Application
import com.qualador.opt.startup.task.internal.IStartUpTask
import com.qualador.opt.startup.taskprovider.internal.StartUpTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import timber.log.Timber

object OptStartUp {

    private var components: CopyOnWriteArrayList<Class<out IStartUpTask>> = CopyOnWriteArrayList()
    private lateinit var homeLatch: CountDownLatch
    private val taskCache: ConcurrentHashMap<Class<out IStartUpTask>, IStartUpTask> = ConcurrentHashMap()

    @Volatile
    private var inited = false
    private var context: Application? = null
    private val lock: Any = Any()

    /**
     * Only the first call counts. Each main-thread task is inserted at index 0, ahead of earlier
     * ones. If the five shown tasks are registered, four are flagged, so the latch starts at 4.
     */
    fun register(context: Application, components: HashSet<Class<out IStartUpTask>>) {
        if (!inited) {
            this.context = context
            this.components.clear()
            var count = 0
            components.forEach {
                val startupTask = it.getAnnotation(StartUpTask::class.java)
                if (startupTask?.mustMarkCompleteBeforeHome == true) count++
                if (startupTask?.mustRunInMainThread == true) {
                    this.components.add(0, it)
                } else {
                    this.components.add(it)
                }
            }
            homeLatch = CountDownLatch(count)
            Timber.d("共需要等待${count}个任务")
            inited = true
        }
    }

    /**
     * 开始启动初始化任务
     */
    fun startUp() {
        if (!inited) return
        context?.let { application ->
            components.forEach {
                val task = loadTask(it)
                task.execute(application.applicationContext)
            }
        }
    }

    /**
     * Double-checked under lock, so each class is created once; newInstance needs a no-arg
     * constructor.
     */
    fun loadTask(cls: Class<out IStartUpTask>): IStartUpTask {
        if (taskCache.get(cls) == null) {
            synchronized(lock) {
                if (taskCache.get(cls) == null) {
                    taskCache.put(cls, cls.newInstance())
                }
            }
        }
        return taskCache[cls]!!
    }

    /**
     * 某个任务执行完毕后，首页计数器-1
     */
    fun markMustTaskComplete() {
        Timber.d("一个任务执行完毕")
        homeLatch.countDown()
    }

    fun await() {
        Timber.d("等待任务完毕")
        // Returns after 10 seconds even if tasks remain; the timeout result is ignored.
        homeLatch.await(10, TimeUnit.SECONDS)
    }

    fun awaitTargetTask(taskClass: Class<out IStartUpTask>) {
        // No-op unless loadTask already cached this class.
        taskCache[taskClass]?.awaitComplete()
    }

}
