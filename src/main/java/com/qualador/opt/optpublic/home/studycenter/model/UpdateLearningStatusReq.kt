/*
 * Request carrying an article id and learning status, defaulting to NO_LEARNING's type.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
data class UpdateLearningStatusReq(
    val articleId: Int = 0,
    val learningStatus: Int = LearningStatus.NO_LEARNING.type
)
