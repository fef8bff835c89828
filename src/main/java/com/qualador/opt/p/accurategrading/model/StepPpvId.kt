package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

/**
 * 选择的属性step、type、ppvIDs
 */
@Keep
data class StepPpvId(
    var ppvIds: List<Int> = listOf(),
    var step: Int = 0,
    var stepType: Int = 0,
)
