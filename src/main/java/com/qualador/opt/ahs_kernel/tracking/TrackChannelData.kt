package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

/**
 * 表示调度渠道数据
 *
 */
@Keep
abstract class TrackChannelData(
    var channels: Set<TrackChannel> = linkedSetOf()
) : TrackData
