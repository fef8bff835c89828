/*
 * Wraps an upstream flow of grading results so that, on collection, every item goes through a
 * DraftDetailCollector built from the caller's collector, the fromJdxApp flag and the draft id.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitGradingDataFlow(
    private val upstream: Flow<Result<BaseResponse<List<AccurateGradingResp>>>>,
    private val fromJdxApp: Boolean,
    private val draftId: String
) :
    Flow<Result<BaseResponse<List<AccurateGradingResp>>>> {
    /**
     * The upstream is collected anew on each call.
     */
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<List<AccurateGradingResp>>>>) {
        upstream.collect(
            DraftDetailCollector(
                collector,
                fromJdxApp,
                draftId
            )
        )
    }
}
