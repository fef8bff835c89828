/*
 * Downloads update packages and prepares them on disk. A lazily created singleton hands downloads
 * to FileDownloadManager, while static helpers check runtime permissions, delete file trees and
 * unzip archives. unzip extracts an archive into a folder beside it and routes every entry path
 * through newEntryFile, so no file lands outside that folder. By default it then deletes the
 * archive through deleteDir once extraction completes.
 */
package com.velsavik.rn.sdk.util;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavik.rn.sdk.RNBridge;
import com.velsavik.rn.sdk.download.DownloadRequest;
import com.velsavik.rn.sdk.download.FileDownloadManager;
import com.velsavik.rn.sdk.download.FileDownloadManagerListener;
import com.velsavik.rn.sdk.download.OkHttpDownload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 升级包升级工具类
 */

public class RNBundleUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RNBundleUtil defaultInstance;

    private RNBundleUtil() {
    }

    public static RNBundleUtil getInstance() {
        if (defaultInstance == null) {
            synchronized (RNBundleUtil.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RNBundleUtil();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Uses OkHttpDownload as the default transfer; the other overload lets callers supply their
     * own DownloadRequest.
     */
    public void toDownLoadBundle(String url, String localPath, FileDownloadManagerListener listener) {
        toDownLoadBundle(url, localPath, new OkHttpDownload(), listener);
    }


    public void toDownLoadBundle(String url, String localPath, DownloadRequest downloadRequest, FileDownloadManagerListener listener) {
        new FileDownloadManager(getApplication(), url, localPath)
                .setListener(listener)
                .setDownloadRequest(downloadRequest)
                .download();
    }

    private Application getApplication() {
        return RNBridge.getInstance().getApplication();
    }


    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkPermission(AppCompatActivity context, String[] permission, int PERMISSION_REQUEST_CODE) {
        return checkPermission(context, permission, PERMISSION_REQUEST_CODE, true);
    }

    /**
     * @param context                activity
     * @param permission             需要检查的权限列表
     * @param PERMISSION_REQUEST_CODE 请求权限的编号
     * @param requestPermission      当权限未授予时是否要应用自动去请求
     */
    public static boolean checkPermission(AppCompatActivity context, String[] permission, int PERMISSION_REQUEST_CODE, boolean requestPermission) {
        boolean bluetooth = true;
        // Below API 23 permissions are granted at install, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Every permission is checked, and if any is missing, all of them are requested in one
            // call; an empty array returns true.
            for (String s : permission) {
                int checkState = context.checkSelfPermission(s);
                if (checkState != PackageManager.PERMISSION_GRANTED) {
                    bluetooth = false;
                }
            }
            if (!bluetooth && requestPermission) {
                context.requestPermissions(permission, PERMISSION_REQUEST_CODE);
            }
        }
        return bluetooth;
    }

    /**
     * Deletes a file directly, or walks a directory depth first and removes it after its contents;
     * a null or missing path is ignored, and failed deletes are not reported.
     */
    public static void deleteDir(File path) {
        if (path == null || !path.exists()) {
            return;
        }
        if (path.isFile()) {
            path.delete();
            return;
        }
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            if (files == null || files.length == 0) {
                path.delete();
                return;
            }
            for (File file : files) {
                deleteDir(file);
            }
            path.delete();
        }
    }

    public static boolean unzip(File zipFile, String targetFileName) {
        return unzip(zipFile, targetFileName, Boolean.TRUE);
    }

    public static boolean unzip(File zipFile, String targetFileName, Boolean isDelSource) {
        if (zipFile == null || !zipFile.exists()) {
            return false;
        }
        ZipInputStream zipIn = null;
        try {
            zipIn = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry entry = null;
            // Output goes to a sibling of the archive: extracting /data/pkg/a.zip with
            // targetFileName "v2" writes under /data/pkg/v2.
            String path = zipFile.getParentFile().getAbsolutePath();
            File file = new File(path, targetFileName);

            if (!file.exists()) {
                file.mkdirs();
            }
            while ((entry = zipIn.getNextEntry()) != null) {
                String zipName = entry.getName();
                // Entries whose name starts with an underscore, such as "_meta/info.txt", are
                // skipped entirely.
                if(zipName.startsWith("_")){
                    continue;
                }
                if (entry.isDirectory()) {
                    File fe = newEntryFile(file, zipName);
                    fe.mkdirs();
                } else {
                    File fe = newEntryFile(file, zipName);
                    fe.getParentFile().mkdirs();
                    // The entry's bytes are copied in 1024-byte chunks until read returns -1 at
                    // the end of the current entry; closing in finally releases the file even when
                    // a write fails.
                    fe.createNewFile();
                    FileOutputStream out = new FileOutputStream(fe);
                    try {
                        byte[] buff = new byte[1024];
                        int len;
                        while ((len = zipIn.read(buff)) != -1) {
                            out.write(buff, 0, len);
                            out.flush();
                        }
                    } finally {
                        out.close();
                    }
                }
            }
            // The archive is deleted only after every entry is extracted. Any IOException,
            // including a rejected entry path, jumps to the catch, returns false and keeps the
            // archive, but files already written remain.
            if (isDelSource) {
                // 删除压缩文件
                deleteDir(zipFile);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipIn != null) {
                try {
                    zipIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                zipIn = null;
            }
        }
        return false;
    }

    private static File newEntryFile(File targetDir, String entryName) throws IOException {
        File entryFile = new File(targetDir, entryName);
        String targetPath = targetDir.getCanonicalPath();
        String entryPath = entryFile.getCanonicalPath();
        // Comparing canonical paths catches entries like "../x" that resolve outside the target;
        // the trailing separator stops a sibling such as /data/pkg/v22 from matching /data/pkg/v2.
        if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return entryFile;
    }

}
