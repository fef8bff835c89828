package com.qualador.opt.optpublic.common.bidding

/**
 * Single-method callback, usable as a Kotlin lambda, fired when CountingDownView's animation ends.
 */
fun interface OnFinishListener {
    fun onFinish()
}
