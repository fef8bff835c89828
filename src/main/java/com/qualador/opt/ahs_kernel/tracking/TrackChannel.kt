/*
 * Lists the channels a tracking record can be routed to.
 */
package com.qualador.opt.ahs_kernel.tracking

/**
 * TrackChannel 埋点渠道
 */
enum class TrackChannel {
    meituan_logan,
    firebase,
    aisi
}
