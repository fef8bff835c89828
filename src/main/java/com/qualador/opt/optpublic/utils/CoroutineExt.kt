/*
 * Checks isActive first, so a continuation that is cancelled or already resumed is skipped instead
 * of throwing.
 */
package com.qualador.opt.optpublic.utils

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 安全恢复协程，判断协程状态为活跃状态才会恢复
 */
inline fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive) {
        resume(value)
    }
}
