/*
 * Runs GradingScope setup when an upstream Success arrives, then forwards the same value unchanged
 * to the wrapped collector.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * @describe 请求成功后，初始化 JDX 报告或恢复草稿预选信息
 */
class DraftDetailCollector<T : Any>(
    private val collector: FlowCollector<T>,
    private val fromJdxApp: Boolean,
    private val draftId: String?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Result fails this cast with ClassCastException.
        when (val result = value as Result<*>) {
            is Result.Success -> {
                // JDX origin takes priority over draftId; a null draftId with fromJdxApp false
                // skips setup entirely.
                if (fromJdxApp) {
                    GradingScope.initJdxReport(((result.data as BaseResponse<*>).data as List<AccurateGradingResp>))
                } else if (draftId != null) {
                    // Only the repository flow's first emission is read; a Loading or Error there
                    // leaves pre-select info unset.
                    val draftResp = GradingScope.repo.getDraftById(draftId).first()
                    if (draftResp is Result.Success) {
                        GradingScope.initDraftPreSelectInfo(draftResp.data.data)
                    }
                }
            }

            is Result.Error -> {

            }

            Result.Loading -> error("")
        }
        // Reached only after setup finishes, so downstream sees each value once its side effects
        // are done.
        collector.emit(value)
    }
}
