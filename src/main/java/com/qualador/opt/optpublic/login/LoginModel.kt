/*
 * Holds the tokens, token expiry and merchant identity from login. @Keep stops shrinkers from
 * renaming its fields.
 */
package com.qualador.opt.optpublic.login

import androidx.annotation.Keep

@Keep
data class LoginModel(

    val accessToken: String = "",

    val refreshToken: String = "",

    val merchantId: Int = 0,

    val tokenExpiresIn: Int = 0,

    val merchantName: String? = ""
)
