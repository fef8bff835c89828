/*
 * Application part of a log entry, where platform defaults to "Android".
 */
package com.qualador.opt.ace.service

import androidx.annotation.Keep

@Keep
data class LogApp(val version: String, val platform: String = "Android")
