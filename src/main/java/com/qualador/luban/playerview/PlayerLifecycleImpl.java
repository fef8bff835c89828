package com.qualador.luban.playerview;

import com.qualador.luban.playerview.lifecycle.LifecycleListener;
import com.qualador.luban.playerview.ui.PlayerView;

import java.lang.ref.SoftReference;

/**
 * Ties the player view to host lifecycle callbacks: playback pauses when the host pauses or is
 * hidden. Holds the view through a SoftReference, so once that is cleared every call does nothing.
 */
public class PlayerLifecycleImpl implements LifecycleListener {

    private boolean lifecycleFollowFlag = true;

    private final SoftReference<PlayerView> playerViewSoft;

    public PlayerLifecycleImpl(PlayerView player) {
        this.playerViewSoft = new SoftReference<>(player);
    }

    private PlayerView getPlayer() {
        return lifecycleFollowFlag ? playerViewSoft.get() : null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
        PlayerView player = getPlayer();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only hiding pauses; showing again does not resume.
        if (hidden) {
            PlayerView player = getPlayer();
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        }
    }

    public boolean isLifecycleFollowFlag() {
        return lifecycleFollowFlag;
    }

    public void setLifecycleFollowFlag(boolean lifecycleFollowFlag) {
        this.lifecycleFollowFlag = lifecycleFollowFlag;
    }
}
