/*
 * Collects tracking records on a single queue and hands each one to the registered listeners on
 * one background thread. Producers enqueue lambdas, so building a record happens on the worker
 * rather than on the caller. A process-wide instance is created lazily, and the performance and
 * tracking handlers are stored for other code to read.
 */
package com.qualador.opt.ahs_kernel.tracking

import java.util.concurrent.BlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque

import kotlin.concurrent.thread

/**
 * 埋点管理，以观察者模式实现
 */
class TrackManager {

    companion object {
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TrackManager()
        }

        /**
         * 表示需要延迟执行的埋点
         */
        fun track(block: () -> TrackData) {
            // Fully qualified so the call reaches the top-level function instead of resolving to
            // this companion method and recursing.
            com.qualador.opt.ahs_kernel.tracking.track(block)
        }

        fun track(event: TrackData) {
            com.qualador.opt.ahs_kernel.tracking.track(event)
        }

        fun addListener(listener: (TrackData) -> Unit) {
            get().addListener(listener)
        }

        /**
         * 如果需要撤销监听，和removeListener配合使用
         */
        fun bindListener(listener: (TrackData) -> Unit) {
            get().bindListener(listener)
        }

        fun get(): TrackManager = INSTANCE
    }

    // 全局处理器
    var performance: IPerformance? = null
        private set

    // 埋点
    var tracking: ITracking? = null
        private set

    private val eventQueue: BlockingQueue<() -> TrackData> by lazy {
        LinkedBlockingDeque<() -> TrackData>()
    }

    /**
     * Copy-on-write lets the worker iterate while other threads add or remove listeners; the same
     * lambda added twice is invoked twice, and removal needs that same instance.
     */
    private val listeners = CopyOnWriteArrayList<(TrackData) -> Unit>()

    /**
     * 加入任务队列
     */
    fun enqueue(block: () -> TrackData) {
        eventQueue.offer(block)
    }

    fun execute(block: () -> TrackData) {
        enqueue(block)
    }

    /**
     * 添加监听接口
     */
    fun addListener(listener: (TrackData) -> Unit) {
        this.listeners.add(listener)
    }

    /**
     * 和bindListener配合使用
     */
    fun removeListener(listener: (TrackData) -> Unit) {
        this.listeners.remove(listener)
    }

    /**
     * Bind listener
     * 如果要收回订阅，需要调用removeListener
     */
    fun bindListener(listener: (TrackData) -> Unit) {
        this.listeners.add(listener)
    }

    fun setIPerformance(performance: IPerformance) {
        this.performance = performance
    }

    fun setITracking(tracking: ITracking) {
        this.tracking = tracking
    }

    fun track(event: TrackData) {
        enqueue {
            event
        }
    }

    /**
     * The worker runs at the lowest thread priority; the loop never exits.
     */
    init {
        // 后台线程，循环取出队列中的埋点并分发给监听者
        thread(
            start = true,
            name = "evidence-track-block-executor",
            priority = Thread.MIN_PRIORITY
        ) {
            // This block is declared after eventQueue and listeners, so both are initialized
            // before the thread starts; take blocks until a record arrives.
            while (true) {
                val block = eventQueue.take()
                try {
                    block?.invoke()?.also {
                        internalTrack(it)
                    }
                } catch (e: Exception) {
                    // A failing block or listener does not stop the worker thread.
                }
            }
        }
    }

    /**
     * 内部埋点实现
     */
    private fun internalTrack(data: TrackData) {
        // A throwing listener ends this loop, so later listeners miss that record; the worker's
        // catch keeps the thread alive.
        listeners.forEach {
            it.invoke(data)
        }
    }
}
