package com.qualador.luban.playerview;

import android.content.Context;
import android.view.View;

import com.qualador.luban.playerview.ui.PlayerView;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * 控制栏
 */
public interface Control {

    /**
     * The view hosting this control bar; the player it drives comes from getPlayer.
     */
    PlayerView getPlayerView();

    /**
     * The playback object the controls act on, separate from the hosting view.
     */
    SimpleExoPlayer getPlayer();

    /**
     * 视图创建完成
     */
    void onViewCreate(View root);

    /**
     * 设置可见性
     *
     * @param visible 是否可见
     */
    void setVisibility(boolean visible);

    /**
     * 是否可见
     */
    boolean isVisible();

    /**
     * 获取上下文
     */
    Context getContext();

    /**
     * 设置可见性监听
     *
     * @param visibilityListener 回调监听
     */
    void setVisibilityListener(VisibilityListener visibilityListener);

    /**
     * 获取可见性回调
     */
    VisibilityListener getVisibilityListener();

    /**
     * 可见性变化监听
     */
    interface VisibilityListener {

        /**
         * 可见性改变
         *
         * @param control 控制栏
         * @param visible 是否可见
         */
        void onVisibilityChange(Control control, boolean visible);
    }
}
