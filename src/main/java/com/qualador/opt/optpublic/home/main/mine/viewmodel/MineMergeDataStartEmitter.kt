/*
 * Writes a debug line through Timber first, then emits one Result.Error with code -1 to the
 * merge-data collector.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.NMineMergeData

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

suspend fun FlowCollector<Result<BaseResponse<NMineMergeData>>>.emitMineMergeDataStart() {
    Timber.d("Mine mergeData onStart")
    emit(Result.Error(-1, ""))
}
