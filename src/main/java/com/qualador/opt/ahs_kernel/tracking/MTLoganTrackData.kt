package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

import kotlin.collections.setOf

/**
 * 表示美团Logan日志打点数据类
 *
 * @property message 消息内容
 * @property loganType Logan日志类型
 * @property flush2file 是否立即写入文件
 */
@Keep
data class MTLoganTrackData(
    val message: String? = null,
    val loganType: MTLoganType = MTLoganType.CUSTOM,
    val flush2file: Boolean = false
) : TrackChannelData(channels = setOf(TrackChannel.meituan_logan))
