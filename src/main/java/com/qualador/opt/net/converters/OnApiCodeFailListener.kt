package com.qualador.opt.net.converters

/**
 * Told about every parsed response whose business code is not a success.
 */
interface OnApiCodeFailListener {
    fun onApiFail(code: Int, resultMessage: String)
}
