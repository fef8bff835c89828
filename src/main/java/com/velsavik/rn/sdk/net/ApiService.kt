/*
 * Retrofit endpoint that posts package criteria as the request body and emits the current bundle
 * version info as an RxJava Observable.
 */
package com.velsavik.rn.sdk.net

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("pkg/current-by-pkg-name")
    fun getBundleVersion(@Body criteria: PkgCurrentBatchCriteria): Observable<SingletonResponseEntity<BundleVersionInfo>>
}
