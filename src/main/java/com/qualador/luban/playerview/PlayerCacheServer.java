/*
 * Wraps a local HTTP proxy cache for network videos, capped at 1 GiB, and exposes its proxy URL
 * lookup, cache check and shutdown. get lazily builds one shared instance under a lock.
 */
package com.qualador.luban.playerview;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * 网络视频的代理下载服务
 */
public class PlayerCacheServer {

    private final HttpProxyCacheServer proxy;
    private static PlayerCacheServer sCacheServer = null;

    public PlayerCacheServer(Context context) {
        // The application context keeps the long-lived proxy from holding the caller's Activity;
        // 1024 * 1024 * 1024 is 1,073,741,824 bytes and still fits in an int.
        proxy = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                .maxCacheSize(1024 * 1024 * 1024) // 1G
                .build();
    }

    /**
     * The context is used only on the first call, and later calls ignore it.
     */
    public static synchronized PlayerCacheServer get(Context context) {
        if (sCacheServer == null) {
            sCacheServer = new PlayerCacheServer(context);
        }
        return sCacheServer;
    }

    /**
     * 获取缓存url
     */
    public String getCacheUrl(String url) {
        return proxy.getProxyUrl(url);
    }

    /**
     * 视频是否已经缓存了
     */
    public boolean isCached(String url) {
        return proxy.isCached(url);
    }

    /**
     * 关闭
     */
    public void shutdown() {
        proxy.shutdown();
    }
}
