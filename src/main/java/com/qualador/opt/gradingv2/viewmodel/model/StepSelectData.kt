/*
 * Pairs a step and stepType with a map whose distinct values make up the selected ppv id list;
 * createStepPpvId wraps that list in a StepPpvId, or returns null when the list is empty.
 */
package com.qualador.opt.gradingv2.viewmodel.model

import androidx.annotation.Keep

import com.qualador.opt.p.accurategrading.model.StepPpvId

/**
 * select model
 * @property step 当前的步骤
 * @property stepType 检测类型
 */
@Keep
data class StepSelectData(
    val step: Int,
    val stepType: Int,
    val data: Map<Int, Int>
) {

    fun createStepPpvId(): StepPpvId? =
        if (isNotEmpty()) StepPpvId(
            ppvIds = allSelectPpv,
            step = step,
            stepType = stepType
        ) else null

    /**
     * Keys are ignored and repeated values are dropped, so {1→5, 2→5, 3→7} gives [5, 7].
     */
    val allSelectPpv: List<Int>
        get() = data.values.distinct()

    fun isNotEmpty(): Boolean = allSelectPpv.isNotEmpty()

    companion object {

        val EMPTY = StepSelectData(
            step = -1,
            stepType = -1,
            data = emptyMap()
        )
    }
}
