package com.qualador.opt.optpublic.captcha.error

/**
 * Outcome of handling a failed call; only SUCCESS makes the shown interceptors retry.
 */
enum class NetworkRetryResult {
    SUCCESS,
    FAIL,
    CANCEL
}
