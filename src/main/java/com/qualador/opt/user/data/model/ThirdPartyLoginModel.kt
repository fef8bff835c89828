/*
 * Holder of a code and a unionId; unlike the request classes, it carries no Keep annotation.
 */
package com.qualador.opt.user.data.model

data class ThirdPartyLoginModel (
    val code: Int,
    val unionId: String
)
