/*
 * Immutable pair of integer levels, level and estimateLevel, each defaulting to zero.
 */
package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

@Keep
data class UserLevelRespModel(
    val level: Int = 0,
    val estimateLevel: Int = 0
)
