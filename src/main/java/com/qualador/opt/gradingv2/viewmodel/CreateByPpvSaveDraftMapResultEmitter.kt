/*
 * For POP grading, a successful result is forwarded only after a draft exists and the report has
 * been saved to it. The draft is created first, and only when scope.draftId is null. If either
 * call returns an Error, that Error is sent downstream in place of the result and nothing else is
 * emitted. For other business types the success is forwarded untouched.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.main.publish.SensorBusinessType
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataResp

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class CreateByPpvSaveDraftMapResultEmitter(
    private val downstream: FlowCollector<Result<BaseResponse<AccurateGradingResultDataResp>>>,
    private val scope: GradingScope,
) : FlowCollector<Result<BaseResponse<AccurateGradingResultDataResp>>> {
    /**
     * The suppression covers the two casts of Error results into the downstream result type.
     */
    @Suppress("UNCHECKED_CAST")
    public override suspend fun emit(value: Result<BaseResponse<AccurateGradingResultDataResp>>) {
        val success = when (value) {
            Result.Loading -> throw IllegalStateException("")
            is Result.Error -> {
                // The early return stops an Error from reaching the POP draft steps.
                downstream.emit(value)
                return
            }
            is Result.Success -> value
        }
        if (GradingScope.currentType == SensorBusinessType.POP) {
            // 创建或更新草稿
            if (scope.draftId == null) {
                // first() takes only the first value the draft flow emits. If that value is
                // Loading, this collector throws.
                when (val draftResult = GradingScope.createOrUpdateDraft().first()) {
                    Result.Loading -> { throw IllegalStateException("") }
                    is Result.Error -> {
                        // The return means no report is saved and the original success is dropped.
                        downstream.emit(draftResult as Result<BaseResponse<AccurateGradingResultDataResp>>)
                        return
                    }
                    is Result.Success -> { scope.draftId = draftResult.data }
                    else -> {}
                }
            }

            // Attach the grading report to the draft; a failure replaces the original result
            when (val saveResult = GradingScope.saveReportToDraft(GradingScope.draftId ?: "", success.data.data.reportNo).first()) {
                is Result.Error -> {
                    // A failed save replaces the grading success. Non-error outcomes fall through.
                    downstream.emit(saveResult as Result<BaseResponse<AccurateGradingResultDataResp>>)
                    return
                }
                else -> {}
            }
        }
        // This line is reached for non-POP types, or when neither draft call returned an Error.
        downstream.emit(success)
    }
}
