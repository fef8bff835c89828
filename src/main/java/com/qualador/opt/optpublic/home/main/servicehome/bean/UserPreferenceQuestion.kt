/*
 * Holds a question name and its option strings, both empty by default; individual options may be
 * null.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep

@Keep
data class UserPreferenceQuestion(
    val questionName: String = "",
    val questionOptions: List<String?> = mutableListOf<String>()
)
