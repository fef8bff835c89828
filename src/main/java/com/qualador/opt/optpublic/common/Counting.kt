/*
 * Runs several keyed countdowns off one shared CountDownTimer: registTimer sets each key's
 * remaining milliseconds, registCallback attaches a listener, and start ticks every interval,
 * reporting onCount or, once a value reaches zero, onFinish.
 */
package com.qualador.opt.optpublic.common

import android.os.CountDownTimer

/**
 * 计数器
 */
class Counting(val interval: Long = 1_000) {

    // 所有要计时的key都会存这里
    private val timesMap = HashMap<String?, Long>(32)

    // 所有的回调都会存这里
    private val callbacks = HashMap<String?, OnCountListener?>(32)
    // 计时器
    private var countTimer: CountDownTimer? = null
    /**
     * 订阅回调
     * @param key 订阅key
     * @param listener 回调
     */
    fun registCallback(key: String? = null, listener: OnCountListener?) {
        // Listeners attach only to keys already given a time by registTimer, and they receive the
        // current remaining time at once.
        timesMap[key] ?: return

        val countTime = timesMap[key]!!
        timesMap[key] = countTime
        listener?.onCount(countTime)
        callbacks[key] = listener

    }

    /**
     * 注册定时器
     * @param key 标记
     * @param time 定时时间（单位毫秒）
     */
    fun registTimer(key: String? = null, time: Long) {
        // Non-positive times create no entry.
        if (time <= 0) return
        // 已注册且未结束的定时器不重复注册
        if (timesMap[key] != null && timesMap[key] != 0L) return
        timesMap[key] = time
    }

    /**
     * 开始计时
     */
    fun start() {
        if (countTimer != null) {
            countTimer?.cancel()
        }


        if (countTimer == null) {
            // Long.MAX_VALUE keeps it ticking indefinitely; the timer is built once and restarted
            // by later start calls.
            countTimer = object : CountDownTimer(Long.MAX_VALUE, interval) {
                override fun onFinish() {
                }

                override fun onTick(millisUntilFinished: Long) {

                    timesMap?.forEach { (key, value) ->

                        if (timesMap[key] == null) return@forEach

                        // With interval 1000 and 3000 registered, ticks yield 2000, 1000, then 0,
                        // firing onFinish; keys are never removed, so values keep falling.
                        timesMap[key] = value - interval

                        // 倒计时已结束
                        if (timesMap[key]!! <= 0) {
                            val listener = callbacks[key]
                            listener?.onFinish()
                            callbacks[key] = null // 移除过期倒计时回调
                        } else {
                            val listener = callbacks[key]
                            listener?.onCount(timesMap[key]!!)
                        }
                    }
                }
            }
        }

        countTimer!!.start()
    }

    fun cancel() {
        countTimer?.cancel()
    }

    fun isRegisterTimer(key: String?): Boolean {
        return timesMap[key] != null
    }
}
