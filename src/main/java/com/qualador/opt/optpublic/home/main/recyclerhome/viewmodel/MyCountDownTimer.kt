/*
 * Counts a duration down against the wall clock, driven by ticks passed in from GlobalUITimer
 * rather than by its own thread. start resets state, records the start instant and hands the
 * instance to GlobalUITimer.trackListener. Each onTick then works out the remaining time and
 * forwards it to the OnCountDownListener, calling onFinish and removing itself once nothing is
 * left. The companion builds a one-off anonymous countdown the same way, without reusable state.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel

import androidx.lifecycle.LifecycleOwner

class MyCountDownTimer : TimerTickListener {
    private var trackTime = 0L
    private var startTime = System.currentTimeMillis()
    fun start(lifecycleOwner: LifecycleOwner, time: Long, listener: OnCountDownListener): TimerTickListener {
        // Drops any earlier tracking first, so a restart begins from a cleared state before the
        // new tracking is added.
        stop()
        this.lifecycleOwner = lifecycleOwner
        this.trackTime = time
        this.startTime = System.currentTimeMillis()
        this.listener = listener
        isFinished = (time <= 0)
        // Zero calls onFinish at once; a negative time returns at the next check without calling
        // onFinish and without tracking.
        if (time == 0L) {
            listener.onFinish()
            return this
        }
        if (isFinished) {
            return this
        }
        if (!isStart) {
            GlobalUITimer.trackListener(lifecycleOwner, this)
        }
        isStart = true
        return this
    }

    override fun onTick(currentTime: Long) {
        // Time left of the tracked duration since start
        val remaining = trackTime - (currentTime - startTime)
        // Example: with trackTime 5000 and a start at 1000, a tick at 3500 leaves 2500; a tick at
        // 6000 gives -1000 and finishes.
        if (remaining > 0) {
            listener?.onTick(remaining)
        } else {
            this.listener?.onFinish()
            GlobalUITimer.remove(lifecycleOwner, this)
        }
    }

    /**
     * Set only by start, so reading it earlier throws; this is why stopAll wraps its use in try.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    private var listener: OnCountDownListener? = null
    private var isFinished = false
    private var isStart = false
    fun stop() {
        isStart = false
        GlobalUITimer.remove(this)
    }

    fun stopAll() {
        try {
            GlobalUITimer.remove(lifecycleOwner)
            isStart = false
        } catch (e: Exception) {
        }
    }

    companion object {
        fun trackTime(
            lifecycleOwner: LifecycleOwner,
            time: Long,
            listener: OnCountDownListener
        ): TimerTickListener {
            // Each call captures its own start instant and duration, so the timers it returns do
            // not share state.
            val startTime = System.currentTimeMillis()
            val timer = object : TimerTickListener {
                override fun onTick(currentTime: Long) {
                    val remaining = time - (currentTime - startTime)
                    if (remaining > 0) {
                        listener.onTick(remaining)
                    } else {
                        listener.onFinish()
                        GlobalUITimer.remove(lifecycleOwner, this)
                    }
                }
            }
            GlobalUITimer.trackListener(lifecycleOwner, timer)
            return timer
        }
    }
}
