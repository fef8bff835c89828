// Stand-in for Logan (com.dianping.logan): appends log lines to one plain-text file per day in the
// configured path, named by the epoch millis of that day's local midnight. Each line is a JSON object
// {"c": content, "f": type, "l": time, "n": thread name, "i": thread id, "m": is main thread}.
// Writing happens on one background thread; f() (off the main thread) waits until queued lines are written. Files older than
// the configured number of days are deleted at init. (The real library writes an encrypted binary format.)
package com.dianping.logan;

import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class Logan {
    private static final String TAG = "Logan";
    private static volatile LoganConfig sConfig;
    private static volatile boolean sDebug;
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "logan-writer");
        t.setDaemon(true);
        return t;
    });

    private Logan() {
    }

    public static void init(LoganConfig loganConfig) {
        sConfig = loganConfig;
        if (loganConfig == null || !loganConfig.isValid()) return;
        WRITER.execute(() -> {
            File dir = new File(loganConfig.mPathPath);
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
            long oldest = todayStart() - loganConfig.mDay;
            File[] files = dir.listFiles();
            if (files == null) return;
            for (File f : files) {
                try {
                    if (Long.parseLong(f.getName()) < oldest) //noinspection ResultOfMethodCallIgnored
                        f.delete();
                } catch (NumberFormatException ignored) {
                    // not a log file
                }
            }
        });
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /** Writes one line of the given type. */
    public static void w(String log, int type) {
        final LoganConfig config = sConfig;
        if (config == null || !config.isValid()) throw new RuntimeException("Please initialize Logan first");
        if (log == null || log.isEmpty()) return;
        Thread current = Thread.currentThread();
        final String line;
        try {
            JSONObject json = new JSONObject();
            json.put("c", log);
            json.put("f", type);
            json.put("l", System.currentTimeMillis());
            json.put("n", current.getName());
            json.put("i", current.getId());
            json.put("m", Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper());
            line = json.toString();
        } catch (Exception e) {
            return;
        }
        if (sDebug) Log.d(TAG, line);
        WRITER.execute(() -> append(config, line));
    }

    /**
     * Flushes. Lines are written as soon as the writer thread gets to them; off the main thread this
     * also waits (at most 3 s) until every line queued so far is on disk.
     */
    public static void f() {
        Future<?> done = WRITER.submit(() -> {
        });
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) return;
        try {
            done.get(3, TimeUnit.SECONDS);
        } catch (Exception ignored) {
            // best effort
        }
    }

    /** Log files present, as (midnight millis of the day as text) -> size in bytes. */
    public static Map<String, Long> getAllFilesInfo() {
        Map<String, Long> info = new HashMap<>();
        LoganConfig config = sConfig;
        if (config == null || !config.isValid()) return info;
        File[] files = new File(config.mPathPath).listFiles();
        if (files == null) return info;
        for (File f : files) {
            try {
                Long.parseLong(f.getName());
                info.put(f.getName(), f.length());
            } catch (NumberFormatException ignored) {
                // not a log file
            }
        }
        return info;
    }

    private static void append(LoganConfig config, String line) {
        File dir = new File(config.mPathPath);
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        File file = new File(dir, String.valueOf(todayStart()));
        if (file.length() > config.mMaxFile) return;
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write(line);
            out.write('\n');
        } catch (Exception e) {
            if (sDebug) Log.w(TAG, "write failed", e);
        }
    }

    private static long todayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
