/*
 * Shows a video page: reads the video source, title and flags from the launching intent, hands
 * them to the PlayerView, and attaches a PlayerListener for audio focus and detach handling. The
 * title bar appears only when a title was passed, and it hides while the player is fullscreen.
 * When tracking was requested, finishing stamps the player's status event with the last playback
 * position and posts it on the default EventBus before the activity closes.
 */
package com.qualador.luban.playerview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qualador.luban.playerview.ui.PlayerView;

import org.greenrobot.eventbus.EventBus;

/**
 * 播放器的活动页面
 */
public class PlayerActivity extends AppCompatActivity {

    private PlayerView playerView;
    /**
     * Set from the NEED_TRACK extra in onCreate and read only by finish, which posts the status
     * event when it is true.
     */
    private boolean needTrack = false;

    /**
     * Returns null rather than a position when the view or its player is not available, so callers
     * must accept a missing value.
     */
    @Nullable
    private Long getCurrentPosition() {
        if (playerView != null && playerView.getPlayer() != null) {
            return playerView.getPlayer().getCurrentPosition();
        }
        return null;
    }

    /**
     * Lets the layout draw behind a transparent status bar; the system bar background flag must be
     * set and the translucent flags cleared for setStatusBarColor to take effect.
     */
    private void setTransparent(@NonNull Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void finish() {
        if (needTrack) {
            if (playerView != null && playerView.getPlayer() != null) {
                // The end position is recorded only while a player exists; otherwise the event is
                // posted without it.
                playerView.getStatusEvent().setEndTracking(getCurrentPosition());
            }
            EventBus.getDefault().post(playerView.getStatusEvent());
        }
        super.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the window flags are in place before
        // any content is laid out.
        setTransparent(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_player_layout_activity);
        Intent intent = getIntent();
        String url = intent.getStringExtra("VIDEO_URL");
        String path = intent.getStringExtra("VIDEO_PATH");
        final String videoTitle = intent.getStringExtra("VIDEO_TITLE");
        needTrack = intent.getBooleanExtra("NEED_TRACK", false);
        boolean fallback = intent.getBooleanExtra("VIDEO_USE_FALLBACK", false);
        final FrameLayout flTitleBar = findViewById(R.id.flTitleBar);
        final TextView tvTitle = findViewById(R.id.tvTitle);
        ImageView ivBack = findViewById(R.id.ivBack);
        flTitleBar.setVisibility(videoTitle == null ? View.GONE : View.VISIBLE);
        tvTitle.setText(videoTitle);
        ivBack.setOnClickListener(view -> finish());
        playerView = findViewById(R.id.playerView);
        playerView.setUseFallback(fallback); // 设置是否使用fallback模式
        playerView.setFullscreenButtonVisible(true); // 设置显示全屏按钮
        // When both extras are given the URL wins, and with neither of them nothing is played.
        if (url != null) {
            playerView.play(url); // 优先播放网络地址
        } else if (path != null) {
            playerView.play(path);
        }
        // One listener serves both roles: losing audio focus pauses playback, and detaching the
        // view stops it.
        PlayerListener playerListener = new PlayerListener(playerView);
        playerView.setOnAudioFocusChangeListener(playerListener); // 设置音频焦点监听
        playerView.addOnAttachStateChangeListener(playerListener); // 监听视图的添加和分离
        playerView.setPlayerCallback(new PlayerCallback() {
            @Override
            public void onFullscreenChange(boolean fullscreen, PlayerView playerView) {
                // In fullscreen the bar always hides; outside fullscreen it returns only if a
                // title was supplied.
                flTitleBar.setVisibility(fullscreen ? View.GONE : (videoTitle == null ? View.GONE : View.VISIBLE));
            }

            @Override
            public void onMuteChange(boolean mute, PlayerView playerView) {

            }

            @Override
            public void onPlay(PlayerView playerView) {

            }

            @Override
            public void onPause(PlayerView playerView) {

            }

            @Override
            public void onResume(PlayerView playerView) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
