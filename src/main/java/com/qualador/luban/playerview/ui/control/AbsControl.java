/*
 * Base for player UI controls: each control keeps the Controller it was built with and passes
 * context, player and player view requests on to it. All three return null when no controller was
 * given. It also stores one visibility listener, which subclasses notify when their shown state
 * changes.
 */
package com.qualador.luban.playerview.ui.control;

import android.content.Context;

import com.qualador.luban.playerview.Control;
import com.qualador.luban.playerview.ui.Controller;
import com.qualador.luban.playerview.ui.PlayerView;

import com.google.android.exoplayer2.SimpleExoPlayer;

abstract class AbsControl implements Control {

    /**
     * Holds a single listener, so setting a new one replaces the old one.
     */
    protected VisibilityListener visibilityListener;

    //控制器,view 只是附属品一个
    protected Controller controller;

    public AbsControl(Controller controller){
        this.controller = controller;
    }

    @Override
    public Context getContext() {
        return controller != null ? controller.getContext(): null;
    }

    @Override
    public SimpleExoPlayer getPlayer() {
        return controller != null ? controller.getPlayer():null;
    }

    @Override
    public PlayerView getPlayerView() {
        return controller != null ? controller.getPlayerView() : null;
    }

    @Override
    public VisibilityListener getVisibilityListener() {
        return visibilityListener;
    }

    @Override
    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

}
