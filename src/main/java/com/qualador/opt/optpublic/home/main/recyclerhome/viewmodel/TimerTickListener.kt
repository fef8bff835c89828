/*
 * Tick callback whose implementers subtract System.currentTimeMillis start instants from
 * currentTime.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel

interface TimerTickListener {
    fun onTick(currentTime: Long)
}
