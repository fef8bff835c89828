/*
 * Counts up from the moment trackTime is called. The anonymous listener handed to GlobalUITimer
 * reports the elapsed milliseconds on each tick and has no finishing condition of its own.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel

import androidx.lifecycle.LifecycleOwner

object MyCountTimer {
    fun trackTime(lifecycleOwner: LifecycleOwner, listener: OnCountListener): TimerTickListener {
        val startTime = System.currentTimeMillis()
        val timer = object : TimerTickListener {
            override fun onTick(currentTime: Long) {
                // Reports the time elapsed since tracking began
                listener.onTick(currentTime - startTime)
            }
        }
        GlobalUITimer.trackListener(lifecycleOwner, timer)
        return timer
    }
}
