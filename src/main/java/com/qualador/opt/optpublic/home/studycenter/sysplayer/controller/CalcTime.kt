/*
 * Snapshots playback duration and position in milliseconds, set by prepared() or assigned
 * directly, and derives bar progress, buffer progress, a sync delay and formatted times from them.
 */
package com.qualador.opt.optpublic.home.studycenter.sysplayer.controller

import android.widget.VideoView

import com.qualador.luban.playerview.utils.VideoUtils

class CalcTime(val player: VideoView) {

    // 视频总时长
    var duration = 0

    // 视频当前位置
    var position = 0


    /**
     * 在视频准备的时候调用
     */
    fun prepared() {
        position = 0
        duration = 0
        position = player.currentPosition
        duration = player.duration
    }

    /**
     * 计算进度条的进度
     */
    fun calcProgress(max: Int): Int {
        if (duration == 0) {
            return 0
        } else {
            // Rounded to nearest: position 2000 of 3000 ms with max 1000 gives 666.7, plus 0.5, so
            // 667.
            return (position.toDouble() * max / duration + 0.5).toInt()
        }
    }

    /**
     * 次级进度 -- 缓存进度
     */
    fun calcSecondaryProgress(): Int {
        return player.bufferPercentage
    }

    /**
     * 计算同步的时间间隔
     */
    fun calcSyncPeriod(): Int {
        // Time to the next whole second; under 200 ms is pushed out by 200, so position 2900 gives
        // 100, then 300.
        val t = 1000 - position % 1000
        return if (t < 200) t + 200 else t
    }

    /**
     * 格式化总时长
     */
    fun formatDuration(): String {
        return VideoUtils.formatTime(duration)
    }

    /**
     * 格式化实时位置
     */
    fun formatPosition(): String {
        return VideoUtils.formatTime(position)
    }

}
