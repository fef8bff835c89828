/*
 * Adapts two lambdas to OnCountDownListener: each tick passes the remaining milliseconds to
 * tickCallback, and completion calls finishCallback, with no logic of its own.
 */
package com.qualador.opt.afl.adapter

import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener

class AddCountDownListener(
    private val tickCallback: ((millsUntilFinished: Long) -> Unit),
    private val finishCallback: (() -> Unit)
) : OnCountDownListener {

    override fun onFinish() {
        finishCallback.invoke()
    }

    override fun onTick(millsUntilFinished: Long) {
        tickCallback.invoke(millsUntilFinished)
    }
}
