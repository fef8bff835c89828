package com.qualador.opt.ahs_kernel.log

/**
 * Logger behind AhsLogger; implement it to send the evidence kit's logs elsewhere.
 */
interface IAhsLogger {
    fun debug(message: String?)
    fun error(throwable: Throwable?, message: String?)
    fun json(json: String?)
}
