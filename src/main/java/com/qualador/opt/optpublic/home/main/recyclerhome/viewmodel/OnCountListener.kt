/*
 * Callback that receives, on each tick, the time elapsed since tracking started.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel

interface OnCountListener {
    fun onTick(elapsedTime: Long)
}
