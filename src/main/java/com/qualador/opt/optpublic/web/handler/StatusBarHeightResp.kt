/*
 * Reply for the status bar height call; @Keep preserves the field name.
 */
package com.qualador.opt.optpublic.web.handler

import androidx.annotation.Keep

@Keep
data class StatusBarHeightResp(val height: Int)
