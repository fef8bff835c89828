/*
 * A suspend callback for the result of sensor grading. Only Success values act. They pass the
 * view, the sensor Intent, the step list serialized to JSON, and the response payload to
 * GradingScope.sensorGradingOver. Loading and Error are ignored.
 */
package com.qualador.opt.gradingv2.viewmodel

import android.content.Intent
import android.view.View

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.utils.toJson
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataResp
import com.qualador.opt.p.accurategrading.model.StepPpvId

import java.lang.ref.WeakReference

class CreateByPpvSensorOver(
    private val viewRef: WeakReference<View?>,
    private val sensorParam: Intent,
    private val list: MutableList<StepPpvId>,
) : suspend (Result<BaseResponse<AccurateGradingResultDataResp>>) -> Unit {
    public override suspend fun invoke(value: Result<BaseResponse<AccurateGradingResultDataResp>>) {
        if (value is Result.Success) {
            // viewRef.get() returns null once the view has been garbage-collected. The list is
            // serialized at the moment of this call.
            GradingScope.sensorGradingOver(viewRef.get(), sensorParam, list.toJson(), value.data.data)
        }
    }
}
