/*
 * Holds numeric log level constants, of which only DEBUG is defined.
 */
package com.tencent.aegis.core

object LogLevel {
    const val DEBUG = 1
}
