/*
 * Holds submitType, which defaults to 4, and a mutable, nullable list of questions that starts
 * empty.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep

@Keep
data class SubmitPreferenceChoiceReq(
    val submitType: Int = 4,
    val userQuestionSimpleModels: MutableList<UserPreferenceQuestion>? = mutableListOf<UserPreferenceQuestion>()
)
