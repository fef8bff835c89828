/*
 * Wraps one content string; @Keep stops code shrinking from removing or renaming it.
 */
package com.qualador.opt.net.service

import androidx.annotation.Keep

@Keep
data class TextMsg(val content: String)
