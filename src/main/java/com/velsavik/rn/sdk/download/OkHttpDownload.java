/*
 * Downloads one URL to a file asynchronously through a single shared OkHttp client. download calls
 * onPrepare at once and enqueues the call, and the rest runs in OkHttp's callback thread, not in
 * the caller's. A network failure or a response that is not a success goes to onFailed. Otherwise
 * the body streams to downloadPath in 8 KB chunks, calling onProgress as bytes arrive, and ends in
 * onFailed on an IOException or in onSuccess with the path.
 */
package com.velsavik.rn.sdk.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * DownloadRequest over OkHttp: writes the response body to downloadPath, reporting progress in percent.
 */
public class OkHttpDownload implements DownloadRequest {

    /**
     * Static, so every download shares one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public void download(Context context, String url, String downloadPath, String outputDirPath, FileDownloadManagerListener listener) {
        listener.onPrepare();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure; the response is closed
                // first to free the connection, and its code is still readable afterwards.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onFailed(new IOException("download failed, code " + response.code()));
                    return;
                }
                File dir = new File(outputDirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported at all.
                long total = body.contentLength();
                long sum = 0;
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(downloadPath)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying before dividing, in long, keeps the percent exact: 4096
                            // bytes of 8192 gives 409600 / 8192 = 50.
                            listener.onProgress((int) (sum * 100 / total));
                        }
                    }
                    os.flush();
                } catch (IOException e) {
                    listener.onFailed(e);
                    return;
                } finally {
                    // Closes the response on both the success and the IOException path, after the
                    // streams are closed.
                    response.close();
                }
                // Reached only after try-with-resources has closed the file stream, so the file is
                // complete when the listener hears of it.
                listener.onSuccess(downloadPath);
            }
        });
    }
}
