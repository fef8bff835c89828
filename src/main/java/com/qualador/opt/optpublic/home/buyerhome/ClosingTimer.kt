/*
 * Counts seconds for observers: after start, a Timer fires every second, hops to the activity's UI
 * thread, and notifies observers with the whole seconds since startTime, while it also increments
 * a separate tick count. resetConsumeTime restarts both counts, and stop cancels the timer and
 * detaches all observers.
 */
package com.qualador.opt.optpublic.home.buyerhome

import androidx.appcompat.app.AppCompatActivity
import java.util.Observable
import java.util.Timer
import java.util.TimerTask

class ClosingTimer constructor(mContext: AppCompatActivity) : Observable() {

    private val timer: Timer by lazy {
        Timer()
    }

    private val task: TimerTask by lazy {
        object : TimerTask() {
            override fun run() {
                mContext.runOnUiThread {
                    // Without setChanged, notifyObservers skips every observer.
                    setChanged()
                    // Integer division, so 2999 ms elapsed reports 2.
                    val timeDiffSeconds = (System.currentTimeMillis() - startTime) / 1000
                    consumeTime += 1
                    notifyObservers(timeDiffSeconds)
                }
            }
        }
    }

    private var isRunning = false

    private var startTime = 0L

    private var consumeTime = 0

    fun clearObserverAndTime() {
        deleteObservers()
        resetConsumeTime()
    }

    fun resetConsumeTime(){
        consumeTime = 0
        startTime = System.currentTimeMillis()
    }

    fun start() {
        if (!isRunning) {
            startTime = System.currentTimeMillis()
            // isRunning keeps the task from being scheduled twice.
            timer.schedule(task, 1000, 1000)
            isRunning = true
        }
    }

    fun stop() {
        if (isRunning) {
            task.cancel()
        }
        timer.cancel()
        deleteObservers()
    }

    fun peekConsumeTime(): Int {
        return consumeTime
    }
}
