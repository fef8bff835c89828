/*
 * Blocking helpers that either wait for async work to count down a latch within a time limit, or
 * poll a condition at intervals.
 */
package com.qualador.opt.http_server.util

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 异步转同步处理工具
 */

fun async2sync(
    count: Int = 1,
    timeout: Long, unit: TimeUnit,
    asyncProcess: (countDownLatch: CountDownLatch) -> Unit
) {
    val countDownLatch = CountDownLatch(count)
    asyncProcess(countDownLatch)
    // Returns once the latch reaches zero or the timeout elapses; callers are not told which.
    countDownLatch.await(timeout, unit)
}

fun async2sync(
    count: Int = 1,
    asyncProcess: (countDownLatch: CountDownLatch) -> Unit
) {
    async2sync(count, 10000L, TimeUnit.MILLISECONDS, asyncProcess)
}

/**
 * 阻塞循环工具。当条件满足 或 循环次数大于最大循环次数则解除阻塞
 */
fun blockLoop(
    intervalMillis: Long = 50L,
    loopCount: Int = Int.MAX_VALUE,
    conditionProcess: () -> Boolean
): Boolean {
    var count = loopCount
    // Sleeps before each check, so the condition runs up to loopCount + 1 times.
    while (count >= 0) {
        Thread.sleep(intervalMillis)
        if (conditionProcess()) {
            return true
        }
        count--
    }
    return false
}
