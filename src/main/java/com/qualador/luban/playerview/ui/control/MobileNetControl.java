/*
 * Shows a network hint overlay that is inflated from a ViewStub on its first show and has one
 * button, labelled to continue playing. Tapping the button hides the overlay. If the player view
 * is stopped or its player is idle, it then cancels the next mobile alert and replays; otherwise
 * it resumes. The listener is told only when visibility actually flips.
 */
package com.qualador.luban.playerview.ui.control;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.exoplayer2.Player;

import com.qualador.luban.playerview.R;
import com.qualador.luban.playerview.ui.Controller;
import com.qualador.luban.playerview.ui.PlayerView;

/**
 * 网络变化（移动网络/WiFi）的提示层。点击“继续播放”后本次不再提示并继续播放。
 */
public class MobileNetControl extends AbsControl implements View.OnClickListener {
    private ViewStub viewStub;
    private View rootView;
    private TextView tvHint;

    public MobileNetControl(Controller controller) {
        super(controller);
    }

    @Override
    public void onViewCreate(View view) {
        if (view instanceof ViewStub) {
            viewStub = (ViewStub) view;
        } else {
            bindRoot(view);
        }
    }

    private void bindRoot(View view) {
        rootView = view;
        if (rootView != null) {
            tvHint = rootView.findViewById(R.id.player_tv_hint);
            // Only the button listens for clicks, so taps elsewhere on the overlay do nothing.
            TextView tvRetry = rootView.findViewById(R.id.player_click_retry);
            if (tvRetry != null) {
                tvRetry.setText("继续播放");
                tvRetry.setOnClickListener(this);
            }
        }
    }

    @Override
    public void setVisibility(boolean visible) {
        // Inflation happens only on a show; hiding before the first show returns below without
        // touching any view.
        if (visible && rootView == null && viewStub != null) {
            bindRoot(viewStub.inflate());
            viewStub = null;
        }
        if (rootView == null) return;
        boolean was = isVisible();
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (was != visible && visibilityListener != null) {
            visibilityListener.onVisibilityChange(this, visible);
        }
    }

    @Override
    public boolean isVisible() {
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * tvHint exists only after inflation, so a hint set before the first setVisibility(true) is
     * dropped.
     */
    public void setTextHint(@StringRes int resId) {
        if (tvHint != null) {
            tvHint.setText(resId);
        }
    }

    @Override
    public void onClick(View v) {
        setVisibility(false);
        PlayerView playerView = getPlayerView();
        if (playerView == null) return;
        if (playerView.isStop() || playerView.getPlayer().getPlaybackState() == Player.STATE_IDLE) {
            // The prepare that showed this hint never prepared its player; prepare again without
            // the hint.
            playerView.cancelNextMobileAlert();
            playerView.replay();
        } else {
            playerView.resume();
        }
    }
}
