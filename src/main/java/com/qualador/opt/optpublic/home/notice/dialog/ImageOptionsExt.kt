/*
 * Waits until an ImageOptions image load ends, whether it succeeds or fails, and then runs a
 * callback. With a LifecycleOwner context, onLoaded calls onLoadedSync inside lifecycleScope, and
 * onLoadedSync turns the request listener into a suspending result bounded by the timeout. Other
 * contexts register the listener directly, with no timeout.
 */
package com.qualador.opt.optpublic.home.notice.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.qualador.imageloader.core.ImageOptions
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 在图片异步加载结束之后(成功或失败), 执行回调函数
 * */
fun ImageOptions.onLoaded(context: Context, timeout: Long, callback: () -> Unit) {
    if (context is LifecycleOwner) {
        context.lifecycleScope.launch {
            // A timeout yields null here, yet the callback below still runs.
            onLoadedSync(timeout)
            callback.invoke()
        }
    } else {
        requestListener {
            onSuccess {
                callback.invoke()
            }
            onFail {
                //加载失败,也并不能确保该图片不会被设置进UI控件中,也要执行回调函数
                callback.invoke()
            }
        }
    }
}

/**
 * 等待图片异步加载结束: 成功返回true, 失败返回false, 超时返回null
 * */
suspend fun ImageOptions.onLoadedSync(timeout: Long) = withTimeoutOrNull(timeout) {
    return@withTimeoutOrNull suspendCancellableCoroutine { contin ->
        requestListener {
            onFail {
                // Skips resuming once the timeout has cancelled the wait.
                if (contin.isActive) {
                    //加载失败时,返回false
                    contin.resume(false)
                }
            }
            onSuccess {
                if (contin.isActive) {
                    contin.resume(true)
                }
            }
        }
    }
}
