/*
 * Recorder states. Setting any state except RECORDING clears the saved record time.
 */
package com.qualador.mediarecoder

enum class RecorderStatus {
    IDLE,
    RECORDING,
    RECORD_ERROR,
    PREVIEWING
}
