/*
 * Immutable holder of a point JSON string and a token, kept by @Keep.
 */
package com.qualador.opt.optpublic.captcha.model

import androidx.annotation.Keep

@Keep
class CaptchaCheckOt(val pointJson: String, val token: String)
