/*
 * Carries one bound-account record; every field is nullable and defaults to null.
 */
package com.qualador.opt.optpublic.setting.personinfo.model

import androidx.annotation.Keep

/**
 * Keeps the class and its members through code shrinking.
 */
@Keep
data class AccountBindResp(val id: Int? = null,
                           val sourceCode: String? = null,
                           val nickName: String? = null,
                           val source: String? = null,
                           val isBind: Boolean? = null)
