package com.qualador.luban.playerview.lifecycle;

/**
 * Host lifecycle callbacks a player follows; registered through LifecycleUtils.
 */
public interface LifecycleListener {

    void onStart();

    void onPause();

    void onStop();

    void onResume();

    void onHiddenChanged(boolean hidden);
}
