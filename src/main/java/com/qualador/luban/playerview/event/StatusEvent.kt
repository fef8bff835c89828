/*
 * Mutable holder pairing a player status code with optional tracking values.
 */
package com.qualador.luban.playerview.event

class StatusEvent(
    var status: Int,
    var pauseTracking: MutableList<Long>?,
    var endTracking: Long?,
    var durationTracking: Long?,
    var totalPlayTracking: Long?
)
