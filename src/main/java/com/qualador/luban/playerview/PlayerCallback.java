/*
 * Receives PlayerView events: fullscreen and mute switches, play, pause, resume and completion,
 * all except completion passing the view.
 */
package com.qualador.luban.playerview;

import com.qualador.luban.playerview.ui.PlayerView;

/**
 * 播放器回调
 */
public interface PlayerCallback {

    // 切换全屏
    void onFullscreenChange(boolean fullscreen, PlayerView playerView);

    // 视频静音
    void onMuteChange(boolean mute, PlayerView playerView);

    void onPlay(PlayerView playerView);

    void onPause(PlayerView playerView);

    void onResume(PlayerView playerView);

    void onComplete();
}
