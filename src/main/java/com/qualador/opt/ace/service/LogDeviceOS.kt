/*
 * Operating system details for LogDevice, where resolution is optional and defaults to null.
 */
package com.qualador.opt.ace.service

import androidx.annotation.Keep

@Keep
data class LogDeviceOS(val name: String, val version: String, val resolution: String? = null)
