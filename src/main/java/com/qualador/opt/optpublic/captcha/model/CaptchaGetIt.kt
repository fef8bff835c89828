/*
 * Immutable holder of two image URLs, a token and a secret key.
 */
package com.qualador.opt.optpublic.captcha.model

import androidx.annotation.Keep

@Keep
class CaptchaGetIt(val imageUrl: String, val slideBlockUrl: String, val token: String, val secretKey: String)
