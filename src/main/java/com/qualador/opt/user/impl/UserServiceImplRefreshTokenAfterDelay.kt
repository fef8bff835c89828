/*
 * Schedules realRefreshToken on the shared scope after a wait, returning to the caller
 * immediately.
 */
package com.qualador.opt.user.impl

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 等待 [second] 秒后刷新 token
 */
fun UserServiceImpl.refreshTokenAfterDelay(second: Long) {
    scope.launch {
        // Converts seconds to milliseconds for delay, so 30 becomes 30000.
        delay(TimeUnit.SECONDS.toMillis(second))
        realRefreshToken()
    }
}
