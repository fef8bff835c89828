/*
 * Shows an overlay with a hint and an action text over the player, inflated from a ViewStub the
 * first time it is shown. setVisibility(true) fills in the error texts and showPlayEnded the ended
 * texts, and a tap anywhere on the overlay root hides it and calls replay on the player view.
 * onViewCreate has to run first; until then rootView is null and showing or hiding does nothing.
 */
package com.qualador.luban.playerview.ui.control;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.qualador.luban.playerview.R;
import com.qualador.luban.playerview.ui.Controller;
import com.qualador.luban.playerview.ui.PlayerView;

/**
 * 播放出错/播放结束的提示层，点击重试或重播。布局放在 ViewStub 中，第一次显示时才创建。
 */
public class ErrorControl extends AbsControl implements View.OnClickListener {
    /**
     * When set, this view is used on click in place of getPlayerView().
     */
    public PlayerView playerView;

    private ViewStub viewStub;
    private View rootView;
    private TextView tvHint;
    private TextView tvRetry;

    public ErrorControl(Controller controller) {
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
            tvRetry = rootView.findViewById(R.id.player_click_retry);
            rootView.setOnClickListener(this);
        }
    }

    /**
     * Inflates at most once: viewStub is cleared afterwards, since a ViewStub that has been
     * inflated has left its parent and cannot be inflated again.
     */
    private void ensureInflated() {
        if (rootView == null && viewStub != null) {
            bindRoot(viewStub.inflate());
            viewStub = null;
        }
    }

    @Override
    public void setVisibility(boolean visible) {
        if (visible) {
            ensureInflated();
            setText("播放出错", "点击重试");
        }
        changeVisibility(visible);
    }

    /**
     * 显示播放结束，点击重播
     */
    public void showPlayEnded() {
        ensureInflated();
        setText("播放结束", "点击重播");
        changeVisibility(true);
    }

    private void setText(String hint, String retry) {
        if (tvHint != null) tvHint.setText(hint);
        if (tvRetry != null) tvRetry.setText(retry);
    }

    private void changeVisibility(boolean visible) {
        if (rootView == null) return;
        // Read before the change so the listener hears only transitions; showing an already
        // visible overlay still resets its texts but fires no callback.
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

    @Override
    public void onClick(View v) {
        changeVisibility(false);
        PlayerView view = playerView != null ? playerView : getPlayerView();
        if (view != null) {
            view.replay();
        }
    }
}
