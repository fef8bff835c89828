/*
 * Device part of a log entry, combining the OS and mobile details.
 */
package com.qualador.opt.ace.service

import androidx.annotation.Keep

@Keep
data class LogDevice(val id: String, val os: LogDeviceOS, val mobile: LogDeviceMobile, val type: Int = 1)
