/*
 * Drives the bottom bar: onViewCreate binds its buttons and seek bar. setVisibility shows the bar
 * with fresh times from the controller's CalcTime and schedules hideAction to hide it after
 * AUTO_HIDE_MS. Taps on play/pause, volume or fullscreen go to the player view and then re-show
 * the bar, restarting the timer. A seek drag sets dragging, which freezes progress updates and
 * cancels the hide; on release the thumb position becomes a seek and the bar is shown again.
 */
package com.qualador.luban.playerview.ui.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.qualador.luban.playerview.R;
import com.qualador.luban.playerview.ui.Controller;
import com.qualador.luban.playerview.ui.PlayerView;

/**
 * 底部控制栏：播放/暂停、进度、时间、静音和全屏按钮。显示后 3 秒自动隐藏（拖动进度时不隐藏）。
 */
public class NavBarControl extends AbsControl implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final long AUTO_HIDE_MS = 3000L;

    private View navBar;
    private ImageView ivPlayPause;
    private TextView tvPosition;
    private TextView tvDuration;
    private SeekBar seekBar;
    private ImageView ivVolume;
    private ImageView ivFullscreen;
    /**
     * True between the start and end of a seek drag; while set, updateProgress leaves the seek bar
     * alone so the thumb is not pulled back under the finger.
     */
    private boolean dragging;

    /**
     * One shared instance so removeCallbacks can find and cancel the pending hide.
     */
    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            setVisibility(false);
        }
    };

    public NavBarControl(Controller controller) {
        super(controller);
    }

    @Override
    public void onViewCreate(View view) {
        this.navBar = view;
        if (view == null) return;
        ivPlayPause = view.findViewById(R.id.player_play_pause);
        tvPosition = view.findViewById(R.id.player_position);
        tvDuration = view.findViewById(R.id.player_duration);
        seekBar = view.findViewById(R.id.player_progress);
        ivVolume = view.findViewById(R.id.player_volume);
        ivFullscreen = view.findViewById(R.id.player_fullscreen);
        if (ivPlayPause != null) ivPlayPause.setOnClickListener(this);
        if (ivVolume != null) ivVolume.setOnClickListener(this);
        if (ivFullscreen != null) ivFullscreen.setOnClickListener(this);
        if (seekBar != null) seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setVisibility(boolean visible) {
        if (navBar == null) return;
        boolean was = isVisible();
        // Cancelling first makes each show restart the three seconds instead of stacking hides,
        // and makes a hide drop any pending one.
        navBar.removeCallbacks(hideAction);
        navBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            updateProgress();
            navBar.postDelayed(hideAction, AUTO_HIDE_MS);
        }
        if (was != visible && visibilityListener != null) {
            visibilityListener.onVisibilityChange(this, visible);
        }
    }

    @Override
    public boolean isVisible() {
        return navBar != null && navBar.getVisibility() == View.VISIBLE;
    }

    public void switchVisibility() {
        setVisibility(!isVisible());
    }

    public void updateProgress() {
        if (navBar == null || controller == null) return;
        CalcTime calcTime = controller.getCalcTime();
        if (tvPosition != null) tvPosition.setText(calcTime.formatPosition());
        if (tvDuration != null) tvDuration.setText(calcTime.formatDuration());
        if (seekBar != null && !dragging) {
            // Progress is position * max / duration, e.g. position 30000 ms of 120000 ms on a max
            // of 1000 gives 250; an unknown or zero duration gives 0.
            seekBar.setProgress(calcTime.calcProgress(seekBar.getMax()));
            seekBar.setSecondaryProgress(calcTime.calcSecondaryProgress(seekBar.getMax()));
        }
    }

    public void updateIcPlayPause(boolean isRunning) {
        if (ivPlayPause != null) {
            ivPlayPause.setImageResource(isRunning ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    public void updateIcFullscreen() {
        PlayerView playerView = getPlayerView();
        if (ivFullscreen != null && playerView != null) {
            ivFullscreen.setSelected(playerView.isFullscreen());
        }
    }

    public void updateVolume(PlayerView playerView) {
        SimpleExoPlayer player = playerView != null ? playerView.getPlayer() : null;
        if (ivVolume != null && player != null) {
            // Only a volume of exactly 0 shows the silent icon.
            ivVolume.setImageResource(player.getVolume() == 0f
                    ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
        }
    }

    public void setFullscreenButtonVisible(boolean visible) {
        if (ivFullscreen != null) {
            ivFullscreen.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        PlayerView playerView = getPlayerView();
        if (playerView == null) return;
        if (v == ivPlayPause) {
            if (playerView.isPlaying()) {
                playerView.pause();
            } else {
                playerView.resume();
            }
        } else if (v == ivVolume) {
            SimpleExoPlayer player = playerView.getPlayer();
            if (player != null) {
                // Any non-zero volume, such as 0.5, mutes; a muted player goes back to full volume
                // 1.
                playerView.setVolume(player.getVolume() == 0f ? 1f : 0f);
                updateVolume(playerView);
            }
        } else if (v == ivFullscreen) {
            playerView.switchFullScreen();
        }
        // Any tap on the bar keeps it on screen for another full period.
        setVisibility(true);
    }

    /**
     * Left empty: the player seeks only once, when the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        dragging = true;
        if (navBar != null) navBar.removeCallbacks(hideAction);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dragging = false;
        if (controller != null) {
            long duration = controller.getCalcTime().duration;
            // Maps the thumb back to time, e.g. progress 250 of max 1000 on 120000 ms seeks to
            // 30000 ms; multiplying first keeps the precision, and Math.max avoids division by
            // zero on a max of 0.
            controller.seekTo(duration * seekBar.getProgress() / Math.max(1, seekBar.getMax()));
        }
        // Re-shows the bar, restarting the hide that onStartTrackingTouch cancelled.
        setVisibility(true);
    }
}
