/*
 * Suspends the calling coroutine for 1000 ms without blocking its thread.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import kotlinx.coroutines.delay

/**
 * 等待 1 秒后返回
 */
internal suspend fun refreshListDelay() {
    delay(1000)
}
