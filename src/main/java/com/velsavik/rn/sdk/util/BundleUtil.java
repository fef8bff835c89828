/*
 * Stores per-bundle configuration and a cooling time in one private SharedPreferences file, and
 * wipes downloaded bundles from internal storage. Each bundle's BundleConfig is kept as Gson JSON
 * under the key "bundle_" plus the bundle name. getBundleConfig returns a default config whenever
 * that entry is absent, unreadable or names another package. deleteLocalBundles removes the
 * bundles directory first, and clears the preferences only if that step finishes without an
 * exception.
 */
package com.velsavik.rn.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.velsavik.rn.sdk.RNBridge;
import com.velsavik.rn.sdk.config.BundleConfig;

import java.io.File;
import java.util.Map;

/**
 * bundle 文件及其配置的处理类
 */

public class BundleUtil {


    /**
     * Clears every key in the file, including cooling_time, not only the bundle entries; commit
     * writes synchronously and its result is ignored.
     */
    public static void deleteAllBundleConfig(){
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.clear();
        editor.commit();
    }


    public static void deleteLocalBundles(Context context) {
        try {
            // 获取内部存储的路径
            File baseDir = context.getDir("pjt_rn", Context.MODE_PRIVATE);
            File bundlesDirectory = new File(baseDir, "bundles");

            System.out.println("NewOptRNServiceImpl--deleteLocalBundles--" + bundlesDirectory.getAbsolutePath());
            // When the bundles folder is missing the method returns before clearing preferences,
            // so stored configs survive.
            if (!bundlesDirectory.exists()) {
                System.out.println("NewOptRNServiceImpl-----Directory does not exist: " + bundlesDirectory.getAbsolutePath());
                return;
            }
            deleteRecursively(bundlesDirectory);
            deleteAllBundleConfig();
        } catch (Exception e) {
            System.out.println("NewOptRNServiceImpl--deleteLocalBundles---error :" + e.getMessage());
        }
    }

    /**
     * Depth-first: children are deleted before their parent, because File.delete fails on a
     * non-empty directory; each delete result is only printed.
     */
    private static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null) {
                for (File child : files) {
                    System.out.println("NewOptRNServiceImpl--deleteLocalBundles---success :" + child.getAbsolutePath());
                    deleteRecursively(child);
                }
            }
        }
        boolean deleted = fileOrDirectory.delete();
        System.out.println("NewOptRNServiceImpl ------Deleted " + fileOrDirectory.getAbsolutePath() + ": " + deleted);
    }

    public static Map<String, ?> getAllData() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getAll();
    }

    public static BundleConfig getBundleConfig(String bundle) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        try {
            // A missing entry reads as an empty string, which Gson parses to null, leading to the
            // default config.
            String bundleJson = sharedPreferences.getString("bundle_" + bundle, "");
            Log.d("BundleConfig",bundleJson);
            Log.d("BundleConfig","bundle="+bundle);
            BundleConfig bundleConfig = GsonUtils.parseJson(bundleJson,BundleConfig.class);
            // Example: asking for "home" while the stored JSON has pkgName "mine" returns the
            // default for "home" instead of the stored config.
            if(bundleConfig == null || bundleConfig.getPkgName() == null || !bundle.equals(bundleConfig.getPkgName())){
                return getDefaultBundleConfig(bundle);
            }
            else{
                return bundleConfig;
            }
        } catch (Exception e) {
            return getDefaultBundleConfig(bundle);
        }
    }


    /**
     * Returns 60 when no cooling time has been set.
     */
    public static long getCoolingTime() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getLong("cooling_time", 60);
    }

    /**
     * Builds a config whose package name is the requested bundle and whose version id is 1;
     * nothing is stored.
     */
    public static BundleConfig getDefaultBundleConfig(String bundle) {
        BundleConfig.BundleConfigBuild build = new BundleConfig.BundleConfigBuild();
        build.setPkgName(bundle).setPkgVersionId(1);
        return build.build();
    }

    public static void setBundleConfig(String bundle,BundleConfig config) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putString("bundle_" + bundle, GsonUtils.toJsonString(config));
        editor.commit();
    }

    public static void setCoolingTime(long time) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putLong("cooling_time", time);
        editor.commit();
    }

    private static SharedPreferences getSharedPreferences(){
        return RNBridge.getInstance().getApplication().getSharedPreferences("com.velsavik.rn",Context.MODE_PRIVATE);
    }
    private static SharedPreferences.Editor getSharedPreferencesEditor(){
        return getSharedPreferences().edit();
    }


}
