/*
 * Contract for fetching a file from a URL, reporting through a FileDownloadManagerListener.
 */
package com.velsavik.rn.sdk.download;

import android.content.Context;

public interface DownloadRequest {
    void download(Context context, String url, String downloadPath, String outputDirPath, FileDownloadManagerListener listener);
}
