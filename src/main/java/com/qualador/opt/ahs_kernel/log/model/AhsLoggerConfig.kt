package com.qualador.opt.ahs_kernel.log.model

/**
 * Settings of DefaultAhsLoggerImpl: [logDirName] is the tag its lines are logged under, and
 * [isDebug] turns on debug and json output (errors are always logged).
 */
data class AhsLoggerConfig(
    val logDirName: String = "ahs_log",
    val isDebug: Boolean = false
)
