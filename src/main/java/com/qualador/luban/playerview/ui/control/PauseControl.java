/*
 * Manages the pause marker view: a click on it resumes playback through the player view, and its
 * size can be set in dp. Its visibility is driven either by setVisibility, which notifies the
 * listener on each real change, or by updateIcPlayPause, which follows the running state without
 * notifying.
 */
package com.qualador.luban.playerview.ui.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualador.luban.playerview.R;
import com.qualador.luban.playerview.ui.Controller;
import com.qualador.luban.playerview.ui.PlayerView;

public class PauseControl extends AbsControl {

    private final ComponentListener componentListener = new ComponentListener();

    private View pauseView;

    public PauseControl(Controller controller) {
        super(controller);
    }

    @Override
    public void onViewCreate(View view) {
        this.pauseView = view;
        if (pauseView != null)
            pauseView.setOnClickListener(componentListener);
    }

    /**
     * Sets the width and height of the play/pause marker, given in dp.
     */
    public void setPlayButtonSize(int dp) {
        if (pauseView != null) {
            ViewGroup.LayoutParams params = pauseView.getLayoutParams();
            // Width and height get the same pixel value, e.g. 48 dp at density 2.0 becomes 96 px.
            params.width = params.height = dpToPx(pauseView.getContext(), dp);
            pauseView.setLayoutParams(params);
        }
    }

    /**
     * Helper method to convert dp to px.
     */
    public static int dpToPx(Context context, int value) {
        // Rounds to the nearest pixel, e.g. 15 dp at density 1.5 gives 22.5, which rounds to 23.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setVisibility(boolean visibleControl) {
        if (pauseView != null) {
            boolean wasShowingPause = isVisible();
            if (visibleControl) {
                pauseView.setVisibility(View.VISIBLE);
            } else {
                pauseView.setVisibility(View.INVISIBLE);
            }
            if (wasShowingPause != visibleControl && visibilityListener != null) {
                visibilityListener.onVisibilityChange(this, visibleControl);
            }
        }
    }

    public void updateIcPlayPause(boolean isRunning) {
        if (pauseView != null) {
            // Uses GONE rather than INVISIBLE and skips the listener, so the marker shows only
            // while paused.
            pauseView.setVisibility(isRunning ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean isVisible() {
        return pauseView != null && pauseView.getVisibility() == View.VISIBLE;
    }


    private final class ComponentListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            PlayerView playerView = getPlayerView();
            if (playerView == null)
                return;
            // Only a click on the view with this id resumes playback, although the listener is set
            // on whatever view onViewCreate received.
            if (view.getId() == R.id.player_play_pause_marked)
                playerView.resume();
        }
    }
}
