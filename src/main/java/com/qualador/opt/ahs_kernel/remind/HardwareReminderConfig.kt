/*
 * Base type for per-source playback settings carried by a reminder source.
 */
package com.qualador.opt.ahs_kernel.remind

abstract class HardwareReminderConfig
