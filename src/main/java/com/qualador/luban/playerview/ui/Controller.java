/*
 * Coordinates the overlay controls drawn over a video player view and keeps them in step with an
 * ExoPlayer instance. One ComponentListener serves three roles: it is the player's event listener,
 * the click listener on the player view, and the visibility listener of most controls, so player
 * events and overlay changes meet in one place. The expected order is construction, then
 * onViewCreate once the layout is inflated, then setPlayer, which also registers a connectivity
 * receiver that pauses uncached playback on mobile data. Player states drive the buffering, error
 * and ended overlays, a self-rescheduling progress refresh, and optional performance trace
 * metrics.
 */
package com.qualador.luban.playerview.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

import com.qualador.luban.playerview.Control;
import com.qualador.luban.playerview.PlayerCacheServer;
import com.qualador.luban.playerview.R;
import com.qualador.luban.playerview.ui.control.BottomProgressControl;
import com.qualador.luban.playerview.ui.control.BufferControl;
import com.qualador.luban.playerview.ui.control.CalcTime;
import com.qualador.luban.playerview.ui.control.ErrorControl;
import com.qualador.luban.playerview.ui.control.MobileNetControl;
import com.qualador.luban.playerview.ui.control.NavBarControl;
import com.qualador.luban.playerview.ui.control.PauseControl;
import com.qualador.luban.playerview.ui.control.TopBarControl;
import com.qualador.luban.playerview.utils.VideoUtils;
import com.qualador.opt.ahs_kernel.tracking.IPerformance;
import com.qualador.opt.ahs_kernel.tracking.ITrace;
import com.qualador.opt.ahs_kernel.tracking.ITracking;
import com.qualador.opt.ahs_kernel.tracking.TrackManager;

import kotlin.Pair;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.source.TrackGroupArray;

public class Controller {
    /**
     * One instance is shared by the player, the player view and the controls, so identity checks
     * such as removeListener rely on it never being replaced.
     */
    private final ComponentListener componentListener;
    private final PlayerView playerView;
    private final TopBarControl topBarControl;
    private final NavBarControl navBarControl;
    private final PauseControl pauseControl;
    private final ErrorControl errorControl;
    private final BufferControl bufferControl;
    private final MobileNetControl mobileControl;
    /**
     * Last known connection type, -1 when unknown or unregistered; the receiver compares each
     * broadcast against it so it only reacts to a real change of type.
     */
    private int networkType;
    private NetStateChangedReceiver netStateReceiver;

    public int getLayoutRes() {
        return R.layout.module_player_layout_controller;
    }

    private final BottomProgressControl bottomProgressControl;

    /**
     * Controls only receive a back reference here; none of them has a view until onViewCreate
     * binds one.
     */
    public Controller(PlayerView playerView) {
        this.playerView = playerView;
        componentListener = new ComponentListener();
        topBarControl = new TopBarControl(this);
        navBarControl = new NavBarControl(this);
        pauseControl = new PauseControl(this);
        errorControl = new ErrorControl(this);
        bufferControl = new BufferControl(this);
        bottomProgressControl = new BottomProgressControl(this);
        mobileControl = new MobileNetControl(this);
        errorControl.playerView = playerView;
        calcTime = new CalcTime();
    }

    private SimpleExoPlayer player;

    public CalcTime getCalcTime() {
        return calcTime;
    }

    public void seekTo(long progress) {
        if (player != null)
            player.seekTo(progress);
    }

    protected long getPlayTotalTime() {
        return bottomProgressControl.playTime;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public Context getContext() {
        return playerView != null ? playerView.getContext() : null;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    private final CalcTime calcTime;

    /**
     * Must run after the layout from getLayoutRes is inflated into playerView, since each control
     * looks up its view by id. bottomProgressControl gets no visibility listener, so its own
     * changes never reach onVisibilityChange. The final call sets the tap handler to match the
     * initial overlay state.
     */
    public void onViewCreate() {
        bufferControl.onViewCreate(playerView.findViewById(R.id.player_buffer_progress));
        topBarControl.onViewCreate(playerView.findViewById(R.id.player_top_control_bar));
        navBarControl.onViewCreate(playerView.findViewById(R.id.player_control_bar));
        pauseControl.onViewCreate(playerView.findViewById(R.id.player_play_pause_marked));
        errorControl.onViewCreate(playerView.findViewById(R.id.player_stub_play_error));
        bottomProgressControl.onViewCreate(playerView.findViewById(R.id.player_bottom_progress_bar));
        mobileControl.onViewCreate(playerView.findViewById(R.id.player_stub_mobile_network));
        bufferControl.setVisibilityListener(componentListener);
        topBarControl.setVisibilityListener(componentListener);
        navBarControl.setVisibilityListener(componentListener);
        pauseControl.setVisibilityListener(componentListener);
        errorControl.setVisibilityListener(componentListener);
        mobileControl.setVisibilityListener(componentListener);
        updateControlClickSwitch();
    }

    /**
     * Passing the same instance returns early, which prevents registering the listener twice. The
     * receiver is always unregistered and only re-registered for a non-null player, so
     * setPlayer(null) detaches both player events and network monitoring.
     */
    public void setPlayer(SimpleExoPlayer player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        unregisterNetStateChange();
        if (player != null) {
            // Clears buffering, error and mobile overlays that may remain from the previous
            // player.
            setVisibilityControls(false, bufferControl, errorControl, mobileControl);
            player.addListener(componentListener);
            if (navBarControl != null) {
                navBarControl.updateVolume(playerView);
            }
            registerNetStateChange();
        }
    }

    /**
     * The current type is stored before registering so that the first broadcast reporting the same
     * type is treated as no change and does not pause playback. Mobile is checked before Wi-Fi.
     * With no context nothing is registered.
     */
    private void registerNetStateChange() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (netStateReceiver == null) {
            netStateReceiver = new NetStateChangedReceiver();
        }
        if (getContext() != null) {
            if (VideoUtils.isMobile(getContext())) {
                networkType = ConnectivityManager.TYPE_MOBILE;
            } else if (VideoUtils.isWifi(getContext())) {
                networkType = ConnectivityManager.TYPE_WIFI;
            } else {
                networkType = -1;
            }
            getContext().registerReceiver(netStateReceiver, intentFilter);
        }
    }

    /**
     * Android throws if the receiver was never registered, for example when the context was null
     * at registration time, so the failure is caught and only printed.
     */
    private void unregisterNetStateChange() {
        if (netStateReceiver != null) {
            try {
                if (getContext() != null) {
                    getContext().unregisterReceiver(netStateReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            networkType = -1;
        }
    }

    /**
     * A null array is tolerated, but each element must be non-null.
     */
    public void setVisibilityControls(boolean visible, Control... controls) {
        if (controls != null) {
            for (Control control : controls) {
                control.setVisibility(visible);
            }
        }
    }

    public void updateIcFullscreen() {
        if (navBarControl != null) {
            navBarControl.updateIcFullscreen();
        }
    }


    /**
     * Cancels any pending post of the progress runnable; the loop stays stopped until it is run
     * again.
     */
    public void stopUpdateProgress() {
        if (playerView != null) {
            playerView.removeCallbacks(updateProgressAction);
        }
    }

    /**
     * Refreshes the progress views, then reposts itself on playerView's handler. The pending copy
     * is removed first so at most one post is ever queued. While playing in READY the delay comes
     * from calcSyncPeriod; otherwise it is 1000 ms, for example a paused READY player would tick
     * every second. In IDLE or ENDED the loop stops.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            calcTime.calcTime(player);
            if (navBarControl != null) {
                navBarControl.updateProgress();
            }
            if (bottomProgressControl != null) {
                bottomProgressControl.updateProgress();
            }
            stopUpdateProgress();
            int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
            if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                long delayMs;
                if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                    delayMs = calcTime.calcSyncPeriod();
                } else {
                    delayMs = 1000L;
                }
                if (playerView != null) {
                    playerView.postDelayed(updateProgressAction, delayMs);
                }
            }

        }
    };

    public void recordStart(String url) {
        IPerformance performance = TrackManager.Companion.get().getPerformance();
        if (performance != null) {
            trace = performance.newTrace("video_player_preview");
            trace.putAttribute("url", url);
            trace.putAttribute("isNetwork", url.startsWith("http") + "");
            trace.start();
        }
    }

    /**
     * The reference is kept after stopping, so later player events still call incrementMetric on
     * the same trace.
     */
    public void recordStop() {
        if (trace != null) {
            trace.stop();
        }
    }

    private ITrace trace;
    /**
     * Wall-clock time of the previous tap on playerView, used to detect a quick second tap.
     */
    private long lastSwitchTime;

    public void setFullscreenButtonVisible(boolean visible) {
        if (navBarControl != null) {
            navBarControl.setFullscreenButtonVisible(visible);
        }
    }

    public void setPlayButtonSize(int size) {
        if (pauseControl != null) {
            pauseControl.setPlayButtonSize(size);
        }
    }

    private final class ComponentListener implements Player.EventListener, View.OnClickListener, Control.VisibilityListener {

        @Override
        public void onVisibilityChange(Control control, boolean visible) {
            if (visible) {
                if (control == errorControl) {
                    setVisibilityControls(false, topBarControl, navBarControl, bufferControl, bottomProgressControl, pauseControl);
                } else if (control == navBarControl) {
                    setVisibilityControls(false, topBarControl, bottomProgressControl);
                } else if (control == mobileControl) {
                    setVisibilityControls(false, topBarControl, navBarControl, bufferControl, bottomProgressControl, pauseControl);
                }
            } else {
                if (control != errorControl && control != mobileControl) {
                    if (control == navBarControl) {
                        if (!errorControl.isVisible() && !bufferControl.isVisible()) {
                            setVisibilityControls(true, bottomProgressControl);
                        }
                        setVisibilityControls(false, topBarControl);
                    }
                } else {
                    updateControlClickSwitch();
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (player == null) {
                return;
            }
            if (v == playerView) {
                long now = System.currentTimeMillis();
                // a second tap within 200 ms pauses playback
                if (now - lastSwitchTime < 200) {
                    playerView.pause();
                }
                lastSwitchTime = now;
                if (navBarControl != null) {
                    navBarControl.switchVisibility();
                }
                if (topBarControl != null) {
                    topBarControl.switchVisibility();
                }
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            if (navBarControl != null) {
                navBarControl.updateProgress();
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            if (state == Player.STATE_BUFFERING) {
                stopUpdateProgress();
                if (!mobileControl.isVisible()) {
                    bufferControl.setVisibility(true);
                }
                if (trace != null) {
                    trace.incrementMetric("video_buffering", 1);
                }
            } else if (state == Player.STATE_READY) {
                // Running the action directly both refreshes now and schedules the next tick.
                updateProgressAction.run();
                bufferControl.setVisibility(false);
                if (playWhenReady) {
                    playerView.requestAudioFocus();
                }
                if (trace != null) {
                    trace.incrementMetric("video_ready", 1);
                }
            } else if (state == Player.STATE_ENDED) {
                if (trace != null) {
                    trace.incrementMetric("video_play_end", 1);
                }
                if (playerView != null) {
                    playerView.stop();
                    errorControl.showPlayEnded();
                    updateControlClickSwitch();
                }
            }
            // When READY arrives with playWhenReady false, the tick just scheduled by the run
            // above is cancelled here, so a paused player gets one refresh and no loop.
            if (!playWhenReady) {
                stopUpdateProgress();
            }
            if (playerView != null) {
                playerView.setKeepScreenOn(playWhenReady);
            }
            // Both play/pause icons follow playWhenReady, not the playback state, so a buffering
            // player with playWhenReady true shows the playing icon.
            navBarControl.updateIcPlayPause(playWhenReady);
            pauseControl.updateIcPlayPause(playWhenReady);
            updateControlClickSwitch();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            if (navBarControl != null) {
                navBarControl.updateProgress();
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (trace != null) {
                trace.incrementMetric("video_play_error", 1);
                ITracking tracking = TrackManager.Companion.get().getTracking();
                if (tracking != null) {
                    if (getPlayerView() != null) {
                        tracking.customKey(new Pair<>("url", getPlayerView().getUrl()));
                    }
                    tracking.recordException(error);
                }
            }
            if (errorControl != null) {
                errorControl.setVisibility(true);
            }
            updateControlClickSwitch();
            if (playerView != null) {
                playerView.stop();
            }
        }
    }

    /**
     * Taps on playerView are ignored while the buffering, error or mobile overlay is visible and
     * restored once none is; this is recomputed after every state or overlay change.
     */
    private void updateControlClickSwitch() {
        View.OnClickListener listener = componentListener;
        if (bufferControl != null && bufferControl.isVisible()) {
            listener = null;
        }
        if (errorControl != null && errorControl.isVisible()) {
            listener = null;
        }
        if (mobileControl != null && mobileControl.isVisible()) {
            listener = null;
        }
        if (playerView != null) {
            playerView.setOnClickListener(listener);
        }
    }

    class NetStateChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                int type = intent.getIntExtra("networkType", -1);
                if (type != networkType) {
                    if (type == ConnectivityManager.TYPE_MOBILE) {
                        if (VideoUtils.isMobile(context)) {
                            // pause
                            PlayerView playerView = getPlayerView();
                            if (playerView != null) {
                                if (!PlayerCacheServer.get(getContext()).isCached(playerView.getUrl())) {
                                    playerView.pause();
                                    showMobileNetwork();
                                }
                            }
                        }
                    } else if (type == ConnectivityManager.TYPE_WIFI) {
                        if (VideoUtils.isWifi(context)) {
                            showWiFiNetwork();
                        }
                    }
                }
                // Stored for every connectivity broadcast, so repeated broadcasts of the same type
                // are ignored.
                networkType = type;
            }
        }
    }

    /**
     * Shows the overlay if needed and always resets its text, so repeated calls are harmless.
     */
    public void showMobileNetwork() {
        if (mobileControl != null) {
            if (!mobileControl.isVisible()) {
                mobileControl.setVisibility(true);
            }
            mobileControl.setTextHint(R.string.player_hint_mobile_network);
        }
    }

    /**
     * Only changes the text of an overlay already on screen; it neither shows nor hides the
     * overlay, so the user still has to dismiss it.
     */
    public void showWiFiNetwork() {
        if (mobileControl != null) {
            if (mobileControl.isVisible()) {
                mobileControl.setTextHint(R.string.player_hint_wifi_network);
            }
        }
    }

}
