/*
 * Runs one shared once-per-second tick loop and delivers each tick on the main thread to listeners
 * grouped by LifecycleOwner. trackListener starts the loop when it is not running, registers the
 * listener, and adds an observer that drops the owner on ON_DESTROY. The remove methods and that
 * observer cancel the loop once the owner map is empty. The map is guarded by synchronizing on
 * itself, and tick works from a copy taken under that lock, so the main thread can change
 * listeners while the loop runs on the IO dispatcher.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 框架UI线程定时任务
 */
object GlobalUITimer {

    /**
     * [LifecycleOwner]绑定的定时任务
     */
    private val listeners = HashMap<LifecycleOwner, HashSet<TimerTickListener>>()

    /**
     * Volatile because it is written in startIn and under the lock, but read without the lock in
     * trackListener.
     */
    @Volatile
    private var isStart: Boolean = false

    /**
     * SupervisorJob keeps this scope alive after the loop job is cancelled, so a later startIn can
     * launch a new loop in it.
     */
    private val timerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var job: Job? = null

    private fun startIn(scope: CoroutineScope) {
        // The loop runs in the given scope and ends when its job is cancelled once no owners
        // remain.
        job = scope.launch {
            withContext(Dispatchers.IO) {
                var aligned = false
                while (true) {
                    if (!scope.isActive) {
                        break
                    }
                    tick()
                    if (!aligned) {
                        //对齐整秒
                        val timeR = System.currentTimeMillis() % 1000
                        if (timeR != 0L) {
                            delay(1000 - timeR)
                        } else {
                            delay(1000L)
                        }
                        aligned = true
                    } else {
                        delay(1000L)
                    }
                }
            }
        }
        isStart = true
    }

    private suspend fun tick() {
        //避免把协程外的代码都变成线程安全的
        //而这里遍历在IO线程运行,所以有线程安全问题
        val listenerCopy = synchronized(listeners) {
            listeners.keys.associateWith { listeners[it]?.toList() ?: emptyList() }
        }

        for (owner in listenerCopy.keys) {
            val list = ArrayList<TimerTickListener>()
            listenerCopy[owner]?.let {
                list.addAll(it)
            }
            for (listener in list) {
                // Each listener is switched to the main thread separately and gets the time read
                // at its own call, not one shared timestamp.
                withContext(Dispatchers.Main) {
                    listener.onTick(System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * 移除指定事件
     */
    fun remove(lifecycleOwner: LifecycleOwner, listener: TimerTickListener? = null) {
        synchronized(listeners) {
            if (listener == null) {
                listeners.remove(lifecycleOwner)
            } else {
                listeners[lifecycleOwner]?.remove(listener)
            }

            // Clearing the flag and cancelling the running loop makes the next trackListener
            // launch a fresh loop.
            if (listeners.size == 0) {
                isStart = false
                job?.cancel()
            }
        }
    }

    /**
     * 绑定一个监听者到指定任务上
     *
     */
    fun trackListener(lifecycleOwner: LifecycleOwner, listener: TimerTickListener) {
        if (!isStart) {
            startIn(timerScope)
        }

        //当属主销毁时 自动移除任务
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    synchronized(listeners) {
                        listeners.remove(lifecycleOwner)
                        if (listeners.size == 0) {
                            isStart = false
                            job?.cancel()
                        }
                    }
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        })

        // The set ignores a listener already tracked for this owner.
        synchronized(listeners) {
            if (listeners[lifecycleOwner] == null) {
                listeners[lifecycleOwner] = HashSet()
            }
            listeners[lifecycleOwner]?.add(listener)
        }
    }

    /**
     * 移除指定事件
     */
    fun remove(listener: TimerTickListener) {
        // Drops the listener from every owner but keeps the owner entries and never stops the
        // loop, even if all sets become empty.
        synchronized(listeners) {
            for (owner in listeners.values) {
                owner.remove(listener)
            }
        }
    }

}
