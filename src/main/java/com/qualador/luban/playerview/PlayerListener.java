/*
 * Reacts on behalf of one PlayerView to window detach, device orientation and audio focus.
 * Detaching stops playback and unregisters the listener. Landscape enters fullscreen and portrait
 * leaves it, at most once per second and not while auto-rotate is off. Losing audio focus pauses
 * playback. screenOrientation and timeMillis carry the last handled orientation and its time from
 * one call to the next.
 */
package com.qualador.luban.playerview;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.qualador.luban.playerview.gravity.OrientationListener;
import com.qualador.luban.playerview.ui.PlayerView;

/**
 * 播放器通用监听器
 */
public class PlayerListener implements View.OnAttachStateChangeListener, OrientationListener,
    AudioManager.OnAudioFocusChangeListener {

    private final PlayerView playerView;
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private long timeMillis;

    public PlayerListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull View view) {
        if (this.playerView == view) {
            this.playerView.removeOnAttachStateChangeListener(this);
            this.playerView.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull View view) {
        if (this.playerView == view) {
            this.playerView.stop();
            // Removal is posted to the view's queue, so it runs after this callback has returned.
            this.playerView.post(new Runnable() {
                @Override
                public void run() {
                    PlayerListener.this.playerView.removeOnAttachStateChangeListener(PlayerListener.this);
                }
            });
        }
    }

    @Override
    public void onOrientation(int orientation) {
        // screenOrientation starts as portrait, so a first portrait report does nothing.
        if (playerView == null || playerView.isStop() || screenOrientation == orientation) return;
        try {
            // A value of 0 means auto-rotate is off; if the setting cannot be read, the switch
            // goes ahead.
            if (Settings.System.getInt(playerView.getContext().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) == 0) {
                return; // 屏幕方向锁定，不应该全屏播放
            }
        } catch (Settings.SettingNotFoundException ignore) {}
        // If the last switch was at uptime 5000 ms, a report at 5800 is dropped, while one at 6000
        // proceeds.
        if (SystemClock.uptimeMillis() - timeMillis < 1000) {
            return; // 1000毫秒内只响应一次方向切换
        }
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                playerView.exitFullscreen();
                break;
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                playerView.startFullScreen();
                break;
            default:
                break;
        }
        // These are recorded even for orientations the switch ignores, so such reports also start
        // the one-second window.
        timeMillis = SystemClock.uptimeMillis();
        screenOrientation = orientation;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // Only permanent and transient loss pause playback; other focus changes, including
            // regaining focus, leave it as it is, so playback never resumes here.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (this.playerView != null) {
                    this.playerView.pause();
                }
                break;
            default:
                break;
        }
    }
}
