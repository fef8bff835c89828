// Stand-in for Walle (com.meituan.android.walle): reads the channel that the packaging step wrote into
// the installed APK's signing block (ID-value pair 0x71777777 holding JSON such as {"channel":"xx",...}).
// Returns null when the APK has no such entry.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    private static Map<String, String> sCache;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    public static String getChannel(Context context, String defaultChannel) {
        ChannelInfo info = getChannelInfo(context);
        return info == null || info.getChannel() == null ? defaultChannel : info.getChannel();
    }

    public static ChannelInfo getChannelInfo(Context context) {
        Map<String, String> map = getChannelInfoMap(context);
        if (map == null) return null;
        Map<String, String> extra = new HashMap<>(map);
        String channel = extra.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, extra);
    }

    public static String get(Context context, String key) {
        Map<String, String> map = getChannelInfoMap(context);
        return map == null ? null : map.get(key);
    }

    public static synchronized Map<String, String> getChannelInfoMap(Context context) {
        if (sCache != null) return sCache;
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            if (ai == null || ai.sourceDir == null) return null;
            String json = readBlockValue(new File(ai.sourceDir), CHANNEL_BLOCK_ID);
            if (json == null) return null;
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, object.optString(k));
            }
            sCache = map;
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /** Value of the given ID in the APK Signing Block, as UTF-8 text, or null. */
    static String readBlockValue(File apk, int id) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            long fileSize = raf.length();
            if (fileSize < 22) return null;
            // End of central directory: find its signature, scanning back over a possible comment.
            int maxComment = (int) Math.min(0xFFFF, fileSize - 22);
            byte[] tail = new byte[maxComment + 22];
            raf.seek(fileSize - tail.length);
            raf.readFully(tail);
            ByteBuffer t = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = -1;
            for (int i = tail.length - 22; i >= 0; i--) {
                if (t.getInt(i) == 0x06054b50 && (t.getShort(i + 20) & 0xFFFF) == tail.length - 22 - i) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) return null;
            long cdOffset = t.getInt(eocd + 16) & 0xFFFFFFFFL;
            if (cdOffset < 32) return null;

            // Footer of the signing block: uint64 size + 16-byte magic, right before the central directory.
            byte[] footer = new byte[24];
            raf.seek(cdOffset - 24);
            raf.readFully(footer);
            ByteBuffer f = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            if (f.getLong(8) != 0x20676953204b5041L || f.getLong(16) != 0x3234206b636f6c42L) return null;
            long blockSize = f.getLong(0);
            if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8 || blockSize + 8 > cdOffset) return null;

            int pairsLength = (int) (blockSize - 24);
            byte[] pairs = new byte[pairsLength];
            raf.seek(cdOffset - blockSize - 8 + 8);
            raf.readFully(pairs);
            ByteBuffer p = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
            while (p.remaining() >= 12) {
                long len = p.getLong();
                if (len < 4 || len > p.remaining()) return null;
                int pairId = p.getInt();
                int valueLen = (int) (len - 4);
                if (pairId == id) {
                    byte[] value = new byte[valueLen];
                    p.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                p.position(p.position() + valueLen);
            }
            return null;
        }
    }
}
