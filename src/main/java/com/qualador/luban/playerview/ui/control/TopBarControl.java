/*
 * Shows or hides the top bar view given to onViewCreate, with no inflation or timer of its own;
 * switchVisibility flips the current state, and the visibility listener hears only real changes.
 * Before onViewCreate, or with a null view, setVisibility does nothing and isVisible is false.
 */
package com.qualador.luban.playerview.ui.control;

import android.view.View;

import com.qualador.luban.playerview.ui.Controller;

/**
 * 顶部控制栏：随点击与底部控制栏一起显示/隐藏
 */
public class TopBarControl extends AbsControl {
    private View topBar;

    public TopBarControl(Controller controller) {
        super(controller);
    }

    @Override
    public void onViewCreate(View view) {
        this.topBar = view;
    }

    @Override
    public void setVisibility(boolean visible) {
        if (topBar != null) {
            boolean was = isVisible();
            topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (was != visible && visibilityListener != null) {
                visibilityListener.onVisibilityChange(this, visible);
            }
        }
    }

    @Override
    public boolean isVisible() {
        return topBar != null && topBar.getVisibility() == View.VISIBLE;
    }

    public void switchVisibility() {
        setVisibility(!isVisible());
    }
}
