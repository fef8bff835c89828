package com.qualador.luban.playerview;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Builds the media source the player plays: http(s), file and content uris through the default
 * data source, extracted as a progressive stream.
 */
public class PlayerHelper {

    private final DataSource.Factory dataSourceFactory;

    public PlayerHelper(Context context) {
        Context appContext = context.getApplicationContext();
        this.dataSourceFactory = new DefaultDataSourceFactory(appContext,
                Util.getUserAgent(appContext, "PlayerView"));
    }

    /**
     * @param overrideExtension 文件扩展名，为 null 时按 uri 判断（当前只用于日志/保留）
     */
    public MediaSource buildMediaSource(Uri uri, @Nullable String overrideExtension,
                                        ExtractorsFactory extractorsFactory) {
        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(uri);
    }
}
