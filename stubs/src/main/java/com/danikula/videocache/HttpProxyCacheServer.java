// Stand-in for AndroidVideoCache (com.danikula.videocache): no local proxy is run. getProxyUrl returns
// the original URL, or a file:// URL when a complete copy already sits in the cache directory
// (file name = MD5 of the URL + the URL's extension); isCached tells whether such a copy exists.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.security.MessageDigest;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context));
    }

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.maxCacheSize = builder.maxCacheSize;
        this.maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    public String getProxyUrl(String url) {
        return getProxyUrl(url, true);
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        // Unlike the library, which returns a local proxy URL while its server runs, this stub
        // returns the original URL when no cached copy exists, so nothing new is ever cached.
        if (allowCachedFileUri && isCached(url)) return Uri.fromFile(getCacheFile(url)).toString();
        return url;
    }

    public boolean isCached(String url) {
        if (url == null) return false;
        File f = getCacheFile(url);
        return f.exists() && f.length() > 0;
    }

    public File getCacheFile(String url) {
        return new File(cacheRoot, fileName(url));
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public int getMaxCacheFilesCount() {
        return maxCacheFilesCount;
    }

    public void shutdown() {
        // nothing running
    }

    private static String fileName(String url) {
        String ext = "";
        String path = Uri.parse(url).getLastPathSegment();
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot < path.length() - 1 && path.length() - dot <= 5) ext = path.substring(dot);
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb + ext;
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode()) + ext;
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;
        private int maxCacheFilesCount = 0;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            // Only stored here; the library evicts least recently used files beyond this size,
            // this stub never deletes any.
            maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
