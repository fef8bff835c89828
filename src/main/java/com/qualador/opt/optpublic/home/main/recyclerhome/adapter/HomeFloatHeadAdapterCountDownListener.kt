/*
 * Adapts OnCountDownListener to two plain functions, so a caller can supply tick and finish
 * behaviour as lambdas instead of subclassing.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener

/**
 * 倒计时监听，将回调转发给传入的函数
 */
class HomeFloatHeadAdapterCountDownListener constructor(private val tickAction: ((Long) -> Unit), private val finishAction: (() -> Unit)) :
    OnCountDownListener {
    override fun onFinish() {
        finishAction.invoke()
    }

    /**
     * The remaining time is passed through unchanged, with no rounding or unit conversion.
     */
    override fun onTick(millisUntilFinished: Long) {
        tickAction.invoke(millisUntilFinished)
    }

}
