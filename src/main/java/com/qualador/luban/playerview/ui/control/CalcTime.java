package com.qualador.luban.playerview.ui.control;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.qualador.luban.playerview.utils.VideoUtils;

/**
 * Position, duration and buffered position of the player, sampled by calcTime, and the progress
 * values derived from them.
 */
public class CalcTime {
    // 视频总时长
    public long duration;
    // 视频当前位置
    public long position;
    // 已缓存位置
    public long bufferedPosition;

    public void calcTime(SimpleExoPlayer player) {
        if (player == null) {
            position = 0;
            duration = 0;
            bufferedPosition = 0;
            return;
        }
        long d = player.getDuration();
        // An unknown duration (C.TIME_UNSET is negative) counts as 0.
        duration = d < 0 ? 0 : d;
        position = player.getCurrentPosition();
        bufferedPosition = player.getBufferedPosition();
    }

    /**
     * 计算进度条的进度
     */
    public int calcProgress(int max) {
        if (duration <= 0) {
            return 0;
        }
        return (int) (position * max / duration);
    }

    /**
     * 次级进度 -- 缓存进度
     */
    public int calcSecondaryProgress(int max) {
        if (duration <= 0) {
            return 0;
        }
        return (int) (bufferedPosition * max / duration);
    }

    /**
     * 计算同步的时间间隔：到下一个整秒的时间，保持在 200..1000 ms
     */
    public long calcSyncPeriod() {
        long t = 1000 - position % 1000;
        return t < 200 ? t + 200 : t;
    }

    public String formatDuration() {
        return VideoUtils.formatTime(duration);
    }

    public String formatPosition() {
        return VideoUtils.formatTime(position);
    }
}
