/*
 * Callbacks for a download's preparation, progress, success with its file path, or failure.
 */
package com.velsavik.rn.sdk.download;

public interface FileDownloadManagerListener {
    void onPrepare();

    void onSuccess(String downloadFilePath);

    void onFailed(Throwable throwable);

    void onProgress(int progress);
}
