/*
 * Login request body holding the user name and password.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class LoginReq(
    var userName: String,
    val passWord: String
)
