package com.qualador.opt.optpublic.captcha.error

/**
 * Retry progress states: idle, verifying, or succeeded.
 */
enum class NetworkRetryState {
    IDLE,
    VERIFYING,
    SUCCESS;
}
