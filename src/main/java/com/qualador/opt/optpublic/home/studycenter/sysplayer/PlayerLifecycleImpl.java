/*
 * Forwards lifecycle events to a SysVideoView held through a SoftReference, so each action is
 * skipped once the reference is cleared or while lifecycleFollowFlag is false. On pause it shows
 * the pause view and records the playback position. On resume, unless changeParent is set, it
 * starts, pauses and seeks back, leaving the player paused where it stopped. Hiding pauses the
 * player.
 */
package com.qualador.opt.optpublic.home.studycenter.sysplayer;

import com.qualador.luban.playerview.lifecycle.LifecycleListener;

import java.lang.ref.SoftReference;

public class PlayerLifecycleImpl implements LifecycleListener {

    private boolean lifecycleFollowFlag = true;
    /**
     * Package-private; other code can set it before moving the player so the next onResume skips
     * the restore.
     */
    boolean changeParent = false;

    private SoftReference<SysVideoView> playerViewSoft;

    /**
     * Playback position in milliseconds; it stays 0 until the first pause, so a resume before any
     * pause seeks to the start.
     */
    private int pauseMsec = 0;


    public PlayerLifecycleImpl(SysVideoView player) {
        this.playerViewSoft = new SoftReference<SysVideoView>(player);
    }


    private SysVideoView getPlayer() {
        if (playerViewSoft == null || playerViewSoft.get() == null) {
            return null;
        }
        //播放器
        return playerViewSoft.get();
    }

    private void pausePlayer() {
        if (lifecycleFollowFlag && playerViewSoft != null && playerViewSoft.get() != null) {
            playerViewSoft.get().pause();
        }
    }

    private void resumePlayer() {
        if (lifecycleFollowFlag && playerViewSoft != null && playerViewSoft.get() != null) {
            playerViewSoft.get().resume();
        }
    }

    private void seekTo(int msec) {
        if (lifecycleFollowFlag && playerViewSoft != null && playerViewSoft.get() != null) {
            playerViewSoft.get().seekTo(msec);
        }
    }

    private void showPausePlayerView() {
        if (lifecycleFollowFlag && playerViewSoft != null && playerViewSoft.get() != null) {
            playerViewSoft.get().setPauseView();
        }
    }

    private void startPlayer() {
        if (lifecycleFollowFlag && playerViewSoft != null && playerViewSoft.get() != null) {
            playerViewSoft.get().start();
        }
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

        showPausePlayerView();
        SysVideoView player = getPlayer();
        if (player != null) {
            // Recorded even while the follow flag is false, because getPlayer does not check the
            // flag.
            pauseMsec = player.currentPosition();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
        if (!changeParent) {//没有换父布局 执行生命周期
            // Start, pause, then seek: the player is prepared and held paused at the saved spot;
            // for example, a pause at 42000 ms makes the resume seek to 42000.
            startPlayer();
            pausePlayer();
            seekTo(pauseMsec);
        }
        // Cleared on every resume, so a parent change skips only one restore.
        changeParent = false;//恢复时重置

    }


    public boolean isLifecycleFollowFlag() {
        return lifecycleFollowFlag;
    }

    public void setLifecycleFollowFlag(boolean lifecycleFollowFlag) {
        this.lifecycleFollowFlag = lifecycleFollowFlag;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            pausePlayer();
        }
    }


}
