package com.velsavik.rn.sdk.download;

import android.content.Context;

import com.velsavik.rn.sdk.util.RNBundleUtil;

import java.io.File;

/**
 * Downloads a bundle zip into the bundle directory and unzips it there; listener.onSuccess receives
 * the unzipped directory (the zip's name without ".zip").
 */
public class FileDownloadManager {

    private static final String BUNDLE_DIR = "rn_bundle";

    private final Context context;
    private final String url;
    private final String localPath;
    private FileDownloadManagerListener listener;
    private DownloadRequest downloadRequest;

    public FileDownloadManager(Context context, String url, String localPath) {
        this.context = context;
        this.url = url;
        this.localPath = localPath;
    }

    /**
     * Directory that holds downloaded and copied bundles.
     */
    public static String getDownloadFilePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + BUNDLE_DIR;
    }

    public FileDownloadManager setListener(FileDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    public FileDownloadManager setDownloadRequest(DownloadRequest downloadRequest) {
        this.downloadRequest = downloadRequest;
        return this;
    }

    public void download() {
        String outputDirPath = getDownloadFilePath(context);
        File outputDir = new File(outputDirPath);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        String downloadPath = outputDirPath + File.separator + localPath;
        String dirName = localPath.endsWith(".zip") ? localPath.substring(0, localPath.length() - 4) : localPath;
        downloadRequest.download(context, url, downloadPath, outputDirPath, new FileDownloadManagerListener() {
            @Override
            public void onPrepare() {
                if (listener != null) listener.onPrepare();
            }

            @Override
            public void onSuccess(String downloadFilePath) {
                File zipFile = new File(downloadFilePath);
                if (RNBundleUtil.unzip(zipFile, dirName)) {
                    if (listener != null) listener.onSuccess(new File(zipFile.getParentFile(), dirName).getAbsolutePath());
                } else if (listener != null) {
                    listener.onFailed(new IllegalStateException("unzip failed: " + downloadFilePath));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (listener != null) listener.onFailed(throwable);
            }

            @Override
            public void onProgress(int progress) {
                if (listener != null) listener.onProgress(progress);
            }
        });
    }
}
