/*
 * Pairs a feedback type id with its display label.
 */
package com.qualador.opt.optpublic.setting.feedback

import androidx.annotation.Keep

@Keep
data class RecyclerFeedbackType(val id: Int = 0, val name: String = "")
