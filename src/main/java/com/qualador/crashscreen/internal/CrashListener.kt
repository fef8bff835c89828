/*
 * Callback contract for being told which thread threw which uncaught exception.
 */
package com.qualador.crashscreen.internal

internal interface CrashListener {
    fun onUncaughtException(thread: Thread, throwable: Throwable)
}
