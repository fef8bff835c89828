/*
 * Turns a grading-result response into the CreatePPVModel that the next step of the flow needs. It
 * sits between an upstream flow and a downstream collector. Each emitted value is mapped and then
 * forwarded. On success it fills in the JDX code and IMEI only when the business type is POP and a
 * JDX grading cache exists for the same product id. Otherwise it sends just the report number and
 * the draft id.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.gradingv2.model.CreatePPVModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.main.publish.SensorBusinessType
import com.qualador.opt.optpublic.jdx.JdxDataCache
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataResp

import kotlinx.coroutines.flow.FlowCollector

class CreateByPpvModelMapResultEmitter(
    private val downstream: FlowCollector<Result<CreatePPVModel>>,
    private val scope: GradingScope,
) : FlowCollector<Result<BaseResponse<AccurateGradingResultDataResp>>> {
    public override suspend fun emit(value: Result<BaseResponse<AccurateGradingResultDataResp>>) {
        val mapped: Result<CreatePPVModel> = when (value) {
            // Loading throws. Error passes through.
            Result.Loading -> throw IllegalStateException("")
            is Result.Error -> value
            is Result.Success -> {
                // The business type and the draft id are read from GradingScope itself, but the
                // product id being matched is read from this instance's scope.
                val isPop = GradingScope.currentType == SensorBusinessType.POP
                val jdxGradingCache = JdxDataCache.getJdxGradingCache()
                // Cached JDX data is only used when it belongs to the product being graded
                if (isPop && jdxGradingCache != null && jdxGradingCache.productId == scope.productId) {
                    // If the cached imeis list is empty, firstOrNull yields null. With ["A", "B"]
                    // only "A" is passed. The fourth argument is true only on this branch.
                    Result.success(
                        CreatePPVModel(
                            value.data.data.reportNo,
                            jdxGradingCache.imeis.firstOrNull(),
                            jdxGradingCache.jdxCode,
                            true,
                            GradingScope.draftId
                        )
                    )
                } else {
                    // This covers three cases: a non-POP type, no cache at all, or a cache for
                    // another product id. In each the second argument is null and the remaining
                    // fields keep their defaults, apart from draftId.
                    Result.success(CreatePPVModel(value.data.data.reportNo, null, draftId = GradingScope.draftId))
                }
            }
        }
        downstream.emit(mapped)
    }
}
