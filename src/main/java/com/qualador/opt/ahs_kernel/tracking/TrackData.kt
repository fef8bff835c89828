/*
 * Marker type for anything sent through TrackManager; the companion builds generic TrackEvent
 * records from a name, a screen and extras.
 */
package com.qualador.opt.ahs_kernel.tracking

interface TrackData {
    companion object {
        /**
         * 通用事件
         */
        fun event(
            eventName: String,
            screenName: String = "未知页面",
            extra: Map<String, Any?>? = null
        ): TrackEvent = TrackEvent(eventName, screenName, extra.orEmpty().toMutableMap())
    }
}
