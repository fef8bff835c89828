/*
 * Pairs a learning status with an article id; @Keep retains it under code shrinking.
 */
package com.qualador.opt.optpublic.home.studycenter.event

import androidx.annotation.Keep

@Keep
class LearningStatusEvent(val learningStatus: Int, val articleId: Int)
