/*
 * Posts a tick runnable on the context's main looper that calls the listener at once and then
 * reposts itself every second. start is ignored while running, and stop removes the pending tick.
 * base is only stored here, for listeners to measure elapsed time from.
 */
package com.qualador.mediarecoder.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * 不依附界面的计时器（供服务使用）：start 后每秒回调一次 tick，base 为 elapsedRealtime 的起点。
 */
class Chronometer(context: Context) {

    fun interface OnChronometerTickListener {
        fun onChronometerTick(chronometer: Chronometer)
    }

    var base: Long = SystemClock.elapsedRealtime()

    private var running = false
    private var listener: OnChronometerTickListener? = null
    private val handler = Handler(context.mainLooper ?: Looper.getMainLooper())

    private val tickRunnable = object : Runnable {
        override fun run() {
            // A tick that still runs after stop sees running false and ends the chain.
            if (running) {
                listener?.onChronometerTick(this@Chronometer)
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun setOnChronometerTickListener(listener: OnChronometerTickListener?) {
        this.listener = listener
    }

    fun start() {
        if (running) return
        running = true
        handler.post(tickRunnable)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tickRunnable)
    }
}
