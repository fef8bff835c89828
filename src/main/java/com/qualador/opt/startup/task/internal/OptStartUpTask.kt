/*
 * Base class for startup tasks that run once, after their parent tasks. execute skips the task if
 * it is already running or complete, or if it must run in the main process and this is not it. It
 * then claims the task with a compare-and-set and runs doTasks either on the main thread or on a
 * dispatcher picked from the StartUpTask annotation. doTasks starts and waits for each parent,
 * then calls startInitialize, which by default hands off to a provider built from the annotation.
 * markTaskComplete sets the flag, releases the latch that awaitComplete blocks on, and posts to
 * completeLiveData.
 */
package com.qualador.opt.startup.task.internal

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.qualador.opt.MainApplication
import com.qualador.opt.appLaunch
import com.qualador.opt.optpublic.utils.isMainProcess
import com.qualador.opt.startup.OptStartUp
import com.qualador.opt.startup.taskprovider.internal.BaseTaskProvider
import com.qualador.opt.startup.taskprovider.internal.EmptyTaskProvider
import com.qualador.opt.startup.taskprovider.internal.ITaskProvider
import com.qualador.opt.startup.taskprovider.internal.StartUpTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

abstract class OptStartUpTask : IStartUpTask {
    private val taskCompleted = AtomicBoolean(false)
    private val taskInitializing = AtomicBoolean(false)

    private val completeLatch: CountDownLatch by lazy { CountDownLatch(1) }
    /**
     * This is null when the subclass has no StartUpTask annotation. The lazy settings below then
     * fall back to no provider, not main-thread, and CPU.
     */
    private val startUpAnnotation: StartUpTask? by lazy { javaClass.getAnnotation(StartUpTask::class.java) }
    override val completeLiveData = MutableLiveData(false)

    /**
     * A BaseTaskProvider subclass needs a public constructor taking IStartUpTask, and it receives
     * this task. Any other class needs a no-arg constructor. Reflection throws if the needed
     * constructor is missing. The provider is built on the first startInitialize call.
     */
    private val provider: ITaskProvider by lazy {
        val providerClz = startUpAnnotation?.providerClz?.java

        when {
            providerClz == null -> EmptyTaskProvider()
            BaseTaskProvider::class.java.isAssignableFrom(providerClz) -> {
                var constructor = providerClz.getConstructor(IStartUpTask::class.java)
                constructor.newInstance(this) as ITaskProvider
            }
            else -> {
                providerClz.newInstance() as ITaskProvider
            }
        }
    }
    private val mustMarkCompleteBeforeHome: Boolean by lazy {
        startUpAnnotation?.mustMarkCompleteBeforeHome ?: false
    }
    private val mustRunInMainThread: Boolean by lazy {
        startUpAnnotation?.mustRunInMainThread ?: false
    }
    private val asyncTaskType: AsyncTaskType by lazy {
        startUpAnnotation?.asyncTaskType ?: AsyncTaskType.CPU
    }

    final override fun execute(context: Context) {

        //任务首先在初始化中或者初始化完成，不执行，然后要求在主进程而当前不在主进程则不执行，
        if (taskInitializing.get() || isComplete() || initializeInMainProcess() && !context.isMainProcess()) {
            return
        }
        //设置初始化标记，防止多次初始化
        if (taskInitializing.compareAndSet(false, true)) {
            if (mustRunInMainThread) {
                // On the main thread the work runs inline, so this execute call returns only after
                // doTasks does.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    doTasks(context, MainApplication.mainScope)
                } else {
                    appLaunch {
                        doTasks(context, MainApplication.mainScope)
                    }
                }
            } else {
                // IO goes to Dispatchers.IO; CPU and any other value go to Default.
                val dispatcher = when (asyncTaskType) {
                    AsyncTaskType.IO -> Dispatchers.IO
                    else -> Dispatchers.Default
                }
                appLaunch(dispatcher) {
                    doTasks(context, this)
                }
            }
        } else {
            Timber.d(this@OptStartUpTask.javaClass.simpleName + "任务执行execute失败(cas获取锁失败)，" + Thread.currentThread().name)
        }


    }

    /**
     * All parents are started before any is awaited, so independent parents can run at the same
     * time. Each wait gives up after 10 seconds, so startInitialize can begin before a slow parent
     * has finished.
     */
    private fun doTasks(context: Context, scope: CoroutineScope) {
        //通知依赖关系的父级初始化
        val list = mutableListOf<IStartUpTask>()
        parentTasks()?.forEach {
            val startUpTask = OptStartUp.loadTask(it)
            list.add(startUpTask)
            startUpTask.execute(context)
        }
        list.forEach {
            it.awaitComplete()
        }
        Timber.d("start task --" + System.currentTimeMillis() + "，开始执行" + this@OptStartUpTask.javaClass.simpleName)
        startInitialize(context, scope)
    }

    /**
     * Checks ancestors through each parent's own isComplete. Example: if the parent is marked but
     * the grandparent is not, this returns false even when taskCompleted is true.
     */
    final override fun isComplete(): Boolean {
        var prentDependParentTaskComplete = true
        parentTasks()?.forEach {
            val task = OptStartUp.loadTask(it)
            //必须父级,孙级任务完成才算完成某些依赖任务配置错误会导致死锁
            prentDependParentTaskComplete =
                if (task.isComplete() && prentDependParentTaskComplete) {
                    true
                } else {
                    false
                }
        }

        //注意孙级先设置完成，父级可能未设置完成，所以要判断自己完成状态
        return prentDependParentTaskComplete && taskCompleted.get()
    }

    /**
     * After the first call, compareAndSet and countDown change nothing. markMustTaskComplete and
     * postValue still run on every call.
     */
    override fun markTaskComplete() {

        taskCompleted.compareAndSet(false, true)
        completeLatch.countDown()
        if (mustMarkCompleteBeforeHome) {
            OptStartUp.markMustTaskComplete()
        }
        // Tasks on IO or Default mark themselves complete too: posted, as LiveData.setValue works
        // only on the main thread.
        completeLiveData.postValue(true)
        Timber.d("start task --" + System.currentTimeMillis() + "，结束" + this@OptStartUpTask.javaClass.simpleName)
        Thread.yield()
    }

    //不建议在主线程等待否则执行任务情况不确定
    final override fun awaitComplete() {
        //最多等待10秒
        completeLatch.await(10, TimeUnit.SECONDS)
    }


    /**
     * By default execute does nothing outside the main process; override to return false to allow
     * it.
     */
    override fun initializeInMainProcess() = true

    /**
     * Nothing resets this flag, so each instance executes at most once.
     */
    final override fun isInitializing(): Boolean {
        return taskInitializing.get()
    }


    /**
     * 默认交给注解指定的 provider 初始化，子类可重写
     */
    open fun startInitialize(context: Context, scope: CoroutineScope) {
        provider.startInitialize(context, scope)
    }

    /**
     * The returned classes are resolved through OptStartUp.loadTask on every isComplete and
     * doTasks call.
     */
    override fun parentTasks(): MutableList<Class<out IStartUpTask>>? {
        return mutableListOf()
    }

}
