/*
 * Keeps a static map from bundle name to ReactInstanceManager so chosen bundles can be started
 * before they are shown. Once setIsPreLoader has turned preloading on, init rebuilds the map for
 * each name in the preload list whose stored bundle file exists. For each such name it posts to
 * the main looper a root view that starts the app on that manager. After a new bundle is saved,
 * reloadReactInstanceManager builds a manager for the new file and destroys the old one.
 * removeReactInstanceManager destroys and drops one entry, and getReactInstanceManager returns
 * null for names not cached.
 */
package com.velsavik.rn.sdk.pre;

import android.app.Application;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velsavik.rn.sdk.RNBridge;
import com.velsavik.rn.sdk.config.BundleConfig;
import com.velsavik.rn.sdk.util.BundleUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * RN 预加载  > 先初始化 ReactInstanceManager,但是 ReactInstanceManager 在 destroy之后就不可以在用了
 */

public class ReactNativePreLoader {

    private static Boolean mIsPreLoader = false;//是否预加载
    /**
     * Empty until setPerLoaderBundles is called; Arrays.asList() with no arguments gives a
     * fixed-size empty list.
     */
    private static List<String> mPerLoaderBundles = Arrays.asList();//预加载的RN Bundle
    private final static String TAG = ReactNativePreLoader.class.getSimpleName();//日志TAG

    private static Map<String, ReactInstanceManager> reactInstanceManagerMaps = new HashMap<>();//缓存 ReactInstanceManager
    /**
     * Bound to the main looper, so the root views in init are built on the UI thread whatever
     * thread calls init.
     */
    static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 缓存 RN 的 instanceManager
     * RN bundleName 作为 key
     *
     * @param manager ReactInstanceManager
     */
    public static void addReactInstanceManager(String bundleName, ReactInstanceManager manager) {
        // Both branches store the manager; an existing entry is overwritten without destroying the
        // manager it held, and the size is logged only for new names.
        if (reactInstanceManagerMaps.containsKey(bundleName)) {
            reactInstanceManagerMaps.put(bundleName, manager);//替换
            return;
        }
        reactInstanceManagerMaps.put(bundleName, manager);
        System.out.println("startReactApplication: reactInstanceManagerMaps- add--size-" + reactInstanceManagerMaps.size());
    }

    /**
     * 初始化RN 的数据
     */
    public static void init(Context context) {
        if (mIsPreLoader) {
            try {
                // Earlier managers are dropped from the map here without being destroyed.
                reactInstanceManagerMaps.clear();
                String mMainComponentName = RNBridge.getInstance().getJSMainModulePath();//获取模块名称
                boolean mDebug = RNBridge.getInstance().isDebug();
                List<ReactPackage> mPackages = RNBridge.getInstance().getReactPackages();
                System.out.println(TAG + " 1   init: " + mMainComponentName + " " + mDebug + " " + mPackages);
                for (String bundleName : mPerLoaderBundles) {
                    BundleConfig bundleConfig = BundleUtil.getBundleConfig(bundleName);
                    // Bundles with no stored path or a missing file are skipped; a null config
                    // throws inside the try, so the remaining bundles in the list are not
                    // preloaded.
                    if (bundleConfig.getBundleFilePath() == null || !(new File(bundleConfig.getBundleFilePath())).exists()) continue;
                        System.out.println(TAG + "  2  bundleName : bundleConfig " + bundleConfig);
                        // The JS is loaded from the stored file path, and the manager starts in
                        // BEFORE_CREATE because no Activity is attached yet.
                        ReactInstanceManager reactInstanceManager = ReactInstanceManager.builder()
                                .setApplication((Application) context.getApplicationContext())
                                .setUseDeveloperSupport(mDebug)
                                .setJSMainModulePath(mMainComponentName)
                                .addPackages(mPackages)
                                .setJSBundleFile(bundleConfig.getBundleFilePath())
                                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                                .build();
                        reactInstanceManagerMaps.put(bundleName, reactInstanceManager);
                        System.out.println("startReactApplication: 缓存 reactInstanceManager----" + bundleName);
                        // Starting the app on a root view makes the manager create its React
                        // context, so the bundle is loaded before any screen asks for it.
                        handler.post(() -> {
                            // MutableContextWrapper lets the view's base context be swapped later
                            // with setBaseContext.
                            RNGestureHandlerEnabledRootView mReactRootView = new RNGestureHandlerEnabledRootView(new MutableContextWrapper(context.getApplicationContext()));
                            Bundle launchOptions = new Bundle();
                            // Fixed launch properties are passed as one JSON string under
                            // initialProperties, and appKey gets a fresh random UUID for each
                            // view.
                            String initialProperties = "{\"page\":\"blindAuction\",\"appUniqueId\":\"1fedc554-61e7-49c0-bc06-a0dc60af79b3\",\"params\":{\"come_from\":\"ap\",\"defaultCategoryId\":\"1\",\"categoryIds\":\"1,6\",\"page\":\"blindAuction\",\"filterType\":\"0\",\"root\":true}}";
                            launchOptions.putString("initialProperties", initialProperties);
                            launchOptions.putString("appKey", UUID.randomUUID().toString());
                            mReactRootView.startReactApplication(reactInstanceManager, bundleName, launchOptions);
                            System.out.println("startReactApplication: 创建 mReactRootView---预先初始化 RN Bundle-" + bundleName);
                        });
                }
            } catch (Exception e) {
                System.out.println("startReactApplication: 缓存 reactInstanceManager---奔溃了-" + e);
            }
        }
    }

    /**
     * 更新RN index bundle path
     */
    public static void reloadReactInstanceManager(Context context, String bundleName) {
        // Nothing is rebuilt unless preloading is on and a manager for this bundle is already
        // cached.
        if (!mIsPreLoader) {
            return;
        }

        if (!reactInstanceManagerMaps.containsKey(bundleName)) {
            return;
        }

        //获取模块名称
        String mMainComponentName = RNBridge.getInstance().getJSMainModulePath();
        boolean mDebug = RNBridge.getInstance().isDebug();
        List<ReactPackage> mPackages = RNBridge.getInstance().getReactPackages();
        BundleConfig bundleConfig = BundleUtil.getBundleConfig(bundleName);
        System.out.println("startReactApplication: 更新缓存 bundleName 的 reactInstanceManager----" + bundleName);
        // Reads the config that saveBundle has just stored, so the new manager points at the new
        // bundle file.
        ReactInstanceManager reactInstanceManager = ReactInstanceManager.builder()
                .setApplication((Application) context.getApplicationContext())
                .setUseDeveloperSupport(mDebug)
                .setJSMainModulePath(mMainComponentName)
                .addPackages(mPackages)
                .setJSBundleFile(bundleConfig.getBundleFilePath())
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .build();
        // The new manager is built before the old one is removed, so if building throws, the old
        // entry stays in the map.
        ReactInstanceManager oldInstanceManager = reactInstanceManagerMaps.remove(bundleName);
        if (oldInstanceManager != null)
            oldInstanceManager.destroy();
        reactInstanceManagerMaps.put(bundleName, reactInstanceManager);
    }

    /**
     * 通过bundleName 删除 ReactInstanceManager
     *
     * @param bundleName bundleName
     */
    public static void removeReactInstanceManager(String bundleName) {
        // A destroyed manager cannot be used again, so it is also removed from the map; an unknown
        // name only logs the size.
        ReactInstanceManager reactInstanceManager = reactInstanceManagerMaps.remove(bundleName);
        if (reactInstanceManager != null)
            reactInstanceManager.destroy();
        System.out.println("startReactApplication: reactInstanceManagerMaps- delete-----size-" + reactInstanceManagerMaps.size());
    }

    public static List<String> getPerLoaderBundles() {
        return mPerLoaderBundles;

    }

    public static ReactInstanceManager getReactInstanceManager(String bundleName) {
        // Null when the name was never cached or was skipped by init.
        return reactInstanceManagerMaps.get(bundleName);//存在为空
    }

    public static void setIsPreLoader(Boolean isPreLoader) {
        mIsPreLoader = isPreLoader;
    }

    public static void setPerLoaderBundles(List<String> perLoaderBundles) {
        // The list is stored as given and is read the next time init runs.
        mPerLoaderBundles = perLoaderBundles;
    }
}
