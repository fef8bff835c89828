/*
 * Carries a result code and message, where codes 0 and 200 count as success.
 */
package com.qualador.opt.net.models

import androidx.annotation.Keep

@Keep
open class SuperBaseModel(
    val code: Int = 0,
    val resultMessage: String = ""
) {

    fun isSuccess() = 200 == code || code == 0
}
