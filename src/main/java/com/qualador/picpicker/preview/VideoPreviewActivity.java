/*
 * Plays one video whose location comes from the "videoPath" intent extra, through a single
 * ExoPlayer shared by a full player view and a separate control view. onCreate builds a
 * progressive media source from the parsed URI, creates the player, binds both views and prepares
 * it. Any exception in that setup shows a dialog whose button closes the activity. onStop pauses
 * playback, and onDestroy releases the player; both accept a player that was never created.
 */
package com.qualador.picpicker.preview;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zhaoshuang.weixinrecorded.R;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public class VideoPreviewActivity extends AppCompatActivity {
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_single_video_preview);
            String videoPath = getIntent().getStringExtra("videoPath");
            Uri uri=Uri.parse(videoPath);

            // The user agent built from this context and the given name is sent only when the URI
            // is fetched over HTTP.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                    this,
                    Util.getUserAgent(this, "com.qualador.opt"));
            // A progressive source reads one media file directly, not an adaptive stream manifest.
            MediaSource mediaSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(uri);

            // The player is assigned before the views are bound and before prepare, so if a later
            // step throws it is still released in onDestroy.
            player = new SimpleExoPlayer.Builder(this).build();
            final PlayerView playerView = findViewById(R.id.playerView);
            final PlayerControlView controlView = findViewById(R.id.player_control_view);
            controlView.getShowShuffleButton();

            // Both views get the same player, so the separate controls drive the playback shown in
            // the player view.
            playerView.setPlayer(player);
            controlView.setPlayer(player);

            player.prepare(mediaSource);
        } catch (Exception e) {
            // The button finishes the activity, so a failed setup does not leave the user on an
            // empty player screen.
            new AlertDialog.Builder(VideoPreviewActivity.this)
                    .setMessage("视频解析失败，请检查视频格式")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // player stays null when setup failed in onCreate
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            // Clearing the field makes the null checks in onStop and onDestroy skip a player that
            // is already released.
            player = null;
        }
    }
}
