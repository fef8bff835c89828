/*
 * Bridges a suspending Retrofit call into an RxJava Observable that runs on the io scheduler. On
 * subscription, runBlocking executes the call through flowOfResult and takes the first Result. A
 * Success is emitted once and an Error becomes onError, after which the stream completes.
 */
package com.qualador.opt.net.rxjava

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import retrofit2.Response

/**
 * 将挂起的接口调用包装为 Observable，在 io 线程执行
 */
fun <A, T : BaseResponse<A>> flowAsRxjava(checkExtension: Boolean = false, apiCaller: suspend () -> Response<T>): Observable<T> {
    return Observable.create<T> { emitter ->
        runBlocking {
            try {
                val result: Result<T> = if (checkExtension.not()) {
                    flowOfResult { apiCaller.invoke() }.first()
                } else {
                    flowOfResult { apiCaller.invoke() }.first()
                }
                // Nothing is emitted to a subscriber that has already disposed.
                if (emitter.isDisposed.not()) {
                    // The Error's own exception is used when present; otherwise its msg is wrapped
                    // in a RuntimeException.
                    when (result) {
                        is Result.Error -> emitter.onError(result.exception ?: RuntimeException(result.msg))
                        is Result.Success -> emitter.onNext(result.data)
                        // Loading emits no item, and the stream still completes empty.
                        Result.Loading -> {}
                    }
                    // After onError, the create emitter is already terminated, so this call has no
                    // effect.
                    emitter.onComplete()
                }
            } catch (e: InterruptedException) {
                if (emitter.isDisposed.not()) {
                    emitter.onError(e)
                }
            }
        }
    }.subscribeOn(Schedulers.io())

}
