package com.qualador.luban.playerview.gravity;

/**
 * 屏幕方向变化回调，orientation 为 ActivityInfo.SCREEN_ORIENTATION_* 取值
 */
public interface OrientationListener {
    void onOrientation(int orientation);
}
