/*
 * Hosts one ExoPlayer instance that draws into a SurfaceView inside an aspect-ratio frame, with a
 * cover image above the surface and a controller layout inflated over both. prepare builds a fresh
 * player for each URL and sends http and https addresses through the local cache proxy. On mobile
 * data it stops at the controller's network prompt unless the URL is cached or the prompt was
 * cancelled. setPlayer wires the inner ComponentListener to the player so it can resize the frame,
 * hide the cover and record duration, while stop detaches the player and queues its release on the
 * main thread. Pause positions, end position, duration and total play time collect in one shared
 * StatusEvent, and fullscreen either changes orientation and window flags or is handed to the
 * callback when hooked.
 */
package com.qualador.luban.playerview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.WindowManager;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qualador.luban.playerview.PlayerCacheServer;
import com.qualador.luban.playerview.PlayerCallback;
import com.qualador.luban.playerview.PlayerHelper;
import com.qualador.luban.playerview.PlayerLifecycleImpl;
import com.qualador.luban.playerview.event.StatusEvent;
import com.qualador.luban.playerview.lifecycle.LifecycleUtils;
import com.qualador.luban.playerview.utils.VideoUtils;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import com.google.android.exoplayer2.video.VideoListener;

import com.google.android.exoplayer2.source.MediaSource;

public class PlayerView extends FrameLayout {
    /**
     * When true, prepare shows the mobile-network prompt for an uncached remote URL; prepare sets
     * it back to true once a remote URL passes the check.
     */
    private boolean mobileAlert = true;

    /**
     * Bound to the main looper so player release runs later on the main thread, after stop has
     * already cleared the player field.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private PlayerHelper helper;
    private AspectRatioFrameLayout contentFrame;
    private SurfaceView surfaceView;
    private ImageView coverView;
    private PlayerLifecycleImpl playerLifecycle;

    private Controller controller;

    private SimpleExoPlayer player;

    private ComponentListener componentListener;
    private boolean useFallback;
    private String url;

    private PlayerCallback mPlayerCallback;
    private boolean fullscreen;
    /**
     * Holds the fullscreen flag while the view is detached, so that re-attaching restores it;
     * fullscreen itself reads false while detached.
     */
    private boolean fullScreenCache;
    /**
     * Shared tracking record: pause adds positions, stop sets end position and controller total
     * time, and the ready callback sets duration; getStatusEvent exposes it.
     */
    private StatusEvent mStatusEvent = new StatusEvent(0,null,null,null,null);
    /**
     * Created on the first pause and handed to mStatusEvent once, so later pause positions reach
     * the event through the same list.
     */
    private List<Long> mPausedTrackingList;
    private Timer timer = null;


    /**
     * Set to true by replay; nothing in this class clears it.
     */
    private boolean isReplayed;

    //是否拦截全屏切换，给最上层做回调实现
    private boolean mHookFullScreenClick;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        playerLifecycle = new PlayerLifecycleImpl(this);
        controller = new Controller(this);
        helper = new PlayerHelper(context);
        componentListener = new ComponentListener();
        // Content frame.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        contentFrame = new AspectRatioFrameLayout(context);
        // WRAP_CONTENT with centre gravity lets the aspect-ratio frame size itself to the video
        // ratio and sit letterboxed on the black background.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(contentFrame, params);

        // Content frame content.
        surfaceView = new SurfaceView(context);
        // Kept invisible until onVideoSizeChanged reports a size, so the black background shows
        // instead of an empty surface.
        surfaceView.setAlpha(0.0f);
        contentFrame.addView(surfaceView, MATCH_PARENT, MATCH_PARENT);

        // Cover frame.
        coverView = new ImageView(context);
        // Added after the surface, so the cover draws above the video inside the frame.
        contentFrame.addView(coverView, MATCH_PARENT, MATCH_PARENT);

        // Controller
        if (controller != null) {
            // Inflated into this view after the content frame, so the controller sits above both
            // video and cover.
            inflate(context, controller.getLayoutRes(), this);
            controller.onViewCreate();
        }
    }

    /**
     * 设置播放地址
     */
    public void prepare(String url, boolean autoPlay) {
        // Releases any previous player first, so each view holds at most one player.
        stop();
        this.url = url;
        DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
        AdaptiveTrackSelection.Factory builder = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(builder);
        SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
        // Runs before the network check, so on the early return the view holds a player with no
        // media source and isStop returns false.
        setPlayer(newPlayer);
        MediaSource mediaSource;
        // Only http and https URLs go through the cache proxy; any other string is parsed as-is
        // and passed straight to buildMediaSource.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            PlayerCacheServer proxy = PlayerCacheServer.get(getContext());
            // The prompt needs all three conditions. Example: after cancelNextMobileAlert, an
            // uncached URL on mobile data passes, plays through the proxy, and the flag resets so
            // the next uncached URL prompts again.
            if (!proxy.isCached(url) && VideoUtils.isMobile(getContext()) && mobileAlert) {
                controller.showMobileNetwork();
                return;
            }
            mobileAlert = true;
            // Playback reads from the proxy address, so the data passes through the cache server.
            String proxyUrl = proxy.getCacheUrl(url);
            mediaSource = helper.buildMediaSource(Uri.parse(proxyUrl), null, extractorFactory);
        } else {
            mediaSource = helper.buildMediaSource(Uri.parse(url), null, extractorFactory);
        }
        newPlayer.prepare(mediaSource);
        newPlayer.setPlayWhenReady(autoPlay);
        // With autoPlay false the cover stays until the ready callback sees playWhenReady true,
        // and onPlay is not fired.
        if (autoPlay) {
            coverView.setVisibility(GONE);
            if (this.mPlayerCallback != null) {
                this.mPlayerCallback.onPlay(this);
            }
        }
    }

    /**
     * 设置播放地址
     *
     * @param url 播放地址
     */
    public void play(String url) {
        prepare(url, true);
    }

    /**
     * Has no effect after stop, because player is then null; the cover is hidden at once rather
     * than waiting for the ready state.
     */
    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
            coverView.setVisibility(GONE);
            if (null != this.mPlayerCallback) {
                this.mPlayerCallback.onResume(this);
            }
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            if (null != this.mPlayerCallback) {
                this.mPlayerCallback.onPause(this);
            }
            if(mPausedTrackingList == null){
                mPausedTrackingList = new ArrayList<Long>();
                mStatusEvent.setPauseTracking(mPausedTrackingList);
            }
            // Adds the current position in milliseconds on every pause, including repeated pauses
            // at the same spot.
            mPausedTrackingList.add(player.getCurrentPosition());
        }
    }
    /**
     * 停止播放, 释放视频资源
     */
    public void stop() {
        // The controller total and the end position are read before the field is cleared, because
        // both depend on the live player and controller.
        if (player != null) {
            if (controller != null) {
                controller.setPlayer(null);
                mStatusEvent.setTotalPlayTracking(controller.getPlayTotalTime());
            }
            if(mStatusEvent!=null && player!=null){
                mStatusEvent.setEndTracking(player.getCurrentPosition());
            }
            player.removeVideoListener(componentListener);
            player.removeTextOutput(componentListener);
            if (surfaceView != null) {
                player.clearVideoSurfaceView(surfaceView);
            }
            // The runnable keeps its own reference, so nulling the field right after is what makes
            // isStop true while release happens later.
            handler.post(new ReleaseRunnable(player));
            player = null;
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Abandons focus with whatever listener is currently set, matching the one passed to
            // requestAudioFocus.
            am.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }

    /**
     * 重新播放
     */
    public void replay() {
        isReplayed = true;
        // The flag is set even when no URL is stored; otherwise the last URL is rebuilt from
        // scratch through play.
        if(!TextUtils.isEmpty(url)){
            play(url);
        }
    }
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;

    /**
     * 设置音频焦点变化监听
     */
    public void setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
        mOnAudioFocusChangeListener = listener;
    }

    /**
     * 请求音频焦点
     */
    public void requestAudioFocus() {
        // Requests transient focus on the music stream; this class never calls it itself, so
        // callers must do so.
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Releases one player once: exceptions from release are printed and swallowed, and the
     * reference is cleared so a second run does nothing.
     */
    private static class ReleaseRunnable implements Runnable {
        private SimpleExoPlayer mInnerPlayer;

        public ReleaseRunnable(SimpleExoPlayer player) {
            mInnerPlayer = player;
        }

        @Override
        public void run() {
            if (mInnerPlayer != null) {
                try {
                    mInnerPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mInnerPlayer = null;
            }
        }
    }

    public void setPlayer(SimpleExoPlayer player) {
        // Returning early for the same instance avoids registering the listeners twice.
        if (this.player == player) {
            return;
        }
        // Removes all three listeners and clears the surface from the old player before switching,
        // so it stops driving this view.
        if (this.player != null) {
            this.player.removeListener(componentListener);
            this.player.removeVideoListener(componentListener);
            this.player.removeTextOutput(componentListener);
            if (surfaceView != null) {
                this.player.clearVideoSurfaceView(surfaceView);
            }
        }
        this.player = player;
        // The controller is always updated, including to null, before the new player is wired.
        controller.setPlayer(player);
        if (player != null) {
            if (surfaceView != null) {
                player.setVideoSurfaceView(surfaceView);
            }
            player.addListener(componentListener);
            player.addVideoListener(componentListener);
            player.addTextOutput(componentListener);
        }
    }

    /**
     * 是否在播放
     *
     * @return true or false
     */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * 是否已停播
     *
     * @return true or false
     */
    public boolean isStop() {
        // True before the first prepare and after each stop.
        return player == null;
    }

    /**
     * 是否再继续播放
     *
     * @return true or false
     */
    public boolean isReplayed() {
        return isReplayed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        fullscreen = fullScreenCache;
        // Registers with the lifecycle helper only while attached; onDetachedFromWindow removes it
        // again.
        LifecycleUtils.addVideoLifecycle(this, playerLifecycle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        fullScreenCache = fullscreen;
        fullscreen = false;
        LifecycleUtils.removeVideoLifecycle(this, playerLifecycle);
        // A cancelled Timer cannot schedule again, so the field is nulled and
        // setTrackTotalPlayTime then builds a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }



    private final class ComponentListener implements VideoListener, TextOutput, Player.EventListener {
        @Override
        public void onCues(List<Cue> cues) {
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            if (contentFrame != null) {
                // Display ratio is width times pixel ratio over height, and zero height gives 1.
                // Example: 1440x1080 with pixel ratio 1.333 gives about 1.78, the same as
                // 1920x1080 with pixel ratio 1.
                float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
                contentFrame.setAspectRatio(aspectRatio);
                // The surface becomes visible only once a real size is known.
                surfaceView.setAlpha(1.0f);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // 3: ready, 4: ended
            if (playbackState == 3 && playWhenReady) {
                coverView.setVisibility(GONE);
                // Duration is written on every ready-while-playing change, such as after a resume,
                // overwriting the previous value.
                if(mStatusEvent!=null && player!=null){
                    mStatusEvent.setDurationTracking(player.getDuration());
                }
            }else if(playbackState == 4 && mPlayerCallback!=null){
                // Completion is reported only when a callback is set; the cover is not shown again
                // here.
                mPlayerCallback.onComplete();
            }
        }
    }

    /**
     * 取消下次移动网络提示
     */
    public void cancelNextMobileAlert() {
        // Affects only the next http or https prepare, which skips the prompt and sets the flag
        // back to true.
        mobileAlert = false;
    }

    /**
     * 返回媒体的播放地址
     *
     * @return 播放地址
     */
    public String getUrl() {
        return url;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public AspectRatioFrameLayout getContentFrame() {
        return contentFrame;
    }

    /**
     * 设置播放静音/不静音
     *
     * @param volume 1f:不静音 0f:静音
     */
    public void setVolume(float volume) {
        player.setVolume(volume);
        if (null != this.mPlayerCallback) {
            // Mute is reported only for exactly 0f: 0f gives true and 0.2f gives false.
            this.mPlayerCallback.onMuteChange(volume == 0f, this);
        }
    }

    /**
     * 切换横竖屏- 全屏 竖屏
     */
    public void switchFullScreen() {
        // When hooked, only the flag flips and the callback is told; there is no orientation or
        // window change, and without a callback nothing changes at all.
        if (mHookFullScreenClick) {
            if (this.mPlayerCallback != null) {
                fullscreen = !fullscreen;
                this.mPlayerCallback.onFullscreenChange(fullscreen, this);
                // 更新icFullscreen的截图
                this.controller.updateIcFullscreen();
            }
            return;
        }

        if (fullscreen) {
            exitFullscreen();
        } else {
            startFullScreen();
        }
    }

    /**
     * 开启全屏显示
     */
    public void startFullScreen() {
        // Only acts when the context is an Activity; otherwise the flag and the screen stay as
        // they are.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            // 全屏设置为横屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullscreen = true;
            // 更新icFullscreen的截图
            this.controller.updateIcFullscreen();
            // 设置全屏
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Taking focus lets onKeyDown receive the back key while in fullscreen.
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
            this.requestFocus();
            if (this.mPlayerCallback != null) {
                this.mPlayerCallback.onFullscreenChange(true, this);
            }
        }
    }

    /**
     * 退出全屏显示
     */
    public void exitFullscreen() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            // 全屏设置为竖屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreen = false;
            // 更新icFullscreen的截图
            this.controller.updateIcFullscreen();
            if (this.mPlayerCallback != null) {
                this.mPlayerCallback.onFullscreenChange(false, this);
            }
            // FLAG_FULLSCREEN is removed by editing the window attributes directly, and
            // FLAG_LAYOUT_NO_LIMITS is cleared as well.
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attrs);

            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 收到关闭按钮事件后，全屏模式的处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only in fullscreen; true is returned even if exitFullscreen does
        // nothing because the context is not an Activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && fullscreen) {
            exitFullscreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public StatusEvent getStatusEvent() {
        return this.mStatusEvent;
    }

    public void setPlayerCallback(PlayerCallback callback) {
        this.mPlayerCallback = callback;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * 是否跟随生命周期
     *
     * @param status 是否跟随
     */
    public void setLifecycleFollow(boolean status) {
        if (playerLifecycle != null) {
            // Passes the flag to the lifecycle object that was registered when the view was
            // attached.
            playerLifecycle.setLifecycleFollowFlag(status);
        }
    }

    public void setFullscreenButtonVisible(boolean visible) {
        controller.setFullscreenButtonVisible(visible);
    }

    public void setPlayButtonSize(int size) {
        controller.setPlayButtonSize(size);
    }

    public boolean getUseFallback() {
        return useFallback;
    }

    public void setUseFallback(boolean useFallback) {
        // Only stored and returned in this class.
        this.useFallback = useFallback;
    }

    public void setZOrderOnTop() {
        // Both views are removed and re-added in the original order, so the cover stays above the
        // surface while the z-order flags change.
        contentFrame.removeView(coverView);
        contentFrame.removeView(surfaceView);
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        contentFrame.addView(surfaceView, MATCH_PARENT, MATCH_PARENT);
        contentFrame.addView(coverView, MATCH_PARENT, MATCH_PARENT);
    }
    public void setTrackTotalPlayTime(){
        // Reuses an existing timer, so each call adds another task to the same timer, run every 10
        // ms from now until the view is detached.
        if(timer == null){
            timer = new Timer();
        }
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
            }
        },0l,10);
    }

    public void setHookFullScreenClick(boolean hook) {
        // When true, switchFullScreen leaves orientation and window changes to the callback.
        this.mHookFullScreenClick = hook;
    }

}
