/*
 * Callback pair that receives the remaining milliseconds on each tick, plus a finish notice.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel

interface OnCountDownListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}
