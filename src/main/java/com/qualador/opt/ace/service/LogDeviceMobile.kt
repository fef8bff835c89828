/*
 * Hardware model and brand, nested in LogDevice as its mobile field.
 */
package com.qualador.opt.ace.service

import androidx.annotation.Keep

@Keep
data class LogDeviceMobile(val model: String, val brand: String)
