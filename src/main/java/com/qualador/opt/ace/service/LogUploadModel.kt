/*
 * Wraps a list of LogModel entries so they are sent together.
 */
package com.qualador.opt.ace.service

import androidx.annotation.Keep

@Keep
data class LogUploadModel(val items: List<LogModel>)
