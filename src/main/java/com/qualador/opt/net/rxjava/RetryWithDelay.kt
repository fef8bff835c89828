/*
 * Supplies a retryWhen handler that resubscribes after a fixed delay until a retry limit is
 * reached, then passes the error through.
 */
package com.qualador.opt.net.rxjava

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RetryWithDelay(
    private val maxReties: Int = 3,
    private val delayMillis: Long = 2000
) : Function<Observable<out Throwable>, ObservableSource<*>> {
    /**
     * The count lives on the instance and is never reset, so every subscription sharing one
     * instance shares the same count.
     */
    private var retryCount: Int = 0
    override fun apply(t: Observable<out Throwable>): ObservableSource<*> {
        return t.flatMap { throwable ->
            //超过最大重试次数后直接抛出错误
            when {
                // With the defaults, errors one to three each wait 2000 ms before resubscribing,
                // and the fourth is rethrown.
                ++retryCount <= maxReties -> Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                else -> Observable.error(throwable)
            }
        }
    }
}
