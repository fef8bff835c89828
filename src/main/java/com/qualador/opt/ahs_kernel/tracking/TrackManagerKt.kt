/*
 * Top-level entry points that route Logan messages and raw records into the shared TrackManager
 * queue.
 */
@file:JvmName("TrackManagerKt")

package com.qualador.opt.ahs_kernel.tracking

/**
 * 埋点
 *
 * @param message String?
 * @param type MTLoganType
 */
fun trackByLogan(message: String?, type: MTLoganType = MTLoganType.CUSTOM) {
    // Null or empty messages are dropped before anything is queued.
    if (message.isNullOrEmpty()) {
        return
    }
    TrackManager.get().track(
        MTLoganTrackData(
            message = message,
            loganType = type
        )
    )
}

internal fun track(block: () -> TrackData) {
    TrackManager.get().enqueue(block)
}

internal fun track(data: TrackData) {
    TrackManager.get().track(data)
}
