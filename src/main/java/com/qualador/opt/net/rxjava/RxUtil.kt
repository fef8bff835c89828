/*
 * Static RxJava helpers for Java callers: a main-thread countdown, a transformer that moves work
 * to io and results to the main thread, and a variant that also unwraps BaseResponse.data.
 */
package com.qualador.opt.net.rxjava

import com.qualador.opt.net.net.BaseResponse
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RxUtil {
    companion object{

        @JvmStatic
        fun countdown(millis:Int,timeUnit: TimeUnit): Observable<Int> {
            // A negative start is clamped to 0, so the countdown emits only 0.
            val countTime:Int= if(millis<0) 0 else millis
           // The first tick fires immediately. For example, 3 emits 3, 2, 1, 0, one per timeUnit,
           // and take(countTime + 1) then ends the stream.
           return Observable.interval(0, 1, timeUnit)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(io.reactivex.functions.Function<Long, Int> { increaseTime -> countTime - increaseTime.toInt() })
                    .take((countTime + 1).toLong())

        }
        @JvmStatic
        private fun <T> createData(any: T): Observable<T> {
            return Observable.create(ObservableOnSubscribe<T> { emitter ->
                try {
                    // A null value throws at the `!!` and is delivered as onError instead of
                    // onNext.
                    emitter.onNext(any!!)
                    emitter.onComplete()
                } catch (exception: Exception) {
                    emitter.onError(exception)
                }
            })
        }

        @JvmStatic
        fun <T> io_main(): ObservableTransformer<T, T> {
            return ObservableTransformer { upstream ->
                upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
        }

        @JvmStatic
        fun <T> io_main_map(): ObservableTransformer<BaseResponse<T>, T?> {
            return ObservableTransformer { upstream ->
                upstream.flatMap { tBase -> createData(tBase.data) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

}
