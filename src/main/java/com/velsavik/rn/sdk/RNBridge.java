/*
 * Keeps one process-wide set of React Native settings. initRNConfig copies them from a
 * BridgeConfig, and the getters hand them to screens such as RNContainerActivity, which reads the
 * debug flag, JS main module path and packages. Until initRNConfig runs, the getters return null,
 * 0, false or an empty package list.
 */
package com.velsavik.rn.sdk;

import android.app.Application;

import com.velsavik.rn.sdk.config.BridgeConfig;
import com.velsavik.rn.sdk.config.BundleConfig;
import com.velsavik.rn.sdk.config.RouteConfig;
import com.facebook.react.ReactPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RNBridge {

    /**
     * volatile lets the unlocked check in getInstance see a fully built instance.
     */
    private static volatile RNBridge defaultInstance;
    private Application mApplication;
    private List<ReactPackage> reactPackages = new ArrayList<>();
    private boolean debug;
    private String appScheme;
    private int environment;
    private String nativeAppVersion;
    private String jsMainModulePath;
    private String apiHost;

    private BundleConfig mBundleConfig = new BundleConfig.BundleConfigBuild().build();
    private Map<String, RouteConfig> appRouteList = new HashMap<>();


    private RNBridge() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, so later
     * calls skip synchronization.
     */
    public static RNBridge getInstance() {
        if (defaultInstance == null) {
            synchronized (RNBridge.class){
                if (defaultInstance == null) {
                    defaultInstance = new RNBridge();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Overwrites every setting from the config on each call, even with nulls, and returns this for
     * chaining.
     */
    public RNBridge initRNConfig(
            Application application,
            BridgeConfig bridgeConfig) {
        this.mApplication = application;
        debug = bridgeConfig.isDebug();
        reactPackages = bridgeConfig.getReactPackages();
        appScheme = bridgeConfig.getAppScheme();
        environment = bridgeConfig.getEnvironment();
        nativeAppVersion = bridgeConfig.getNativeAppVersion();
        apiHost= bridgeConfig.getApiHost();
        appRouteList = bridgeConfig.getAppRouteList();
        jsMainModulePath = bridgeConfig.getJSMainModulePath();
        return this;
    }

    public String getApiHost() {
        return apiHost;
    }

    public Map<String, RouteConfig> getAppRouteList() {
        return appRouteList;
    }

    public String getAppScheme() {
        return appScheme;
    }

    public Application getApplication() {
        return mApplication;
    }

    public int getEnvironment() {
        return environment;
    }

    public String getJSMainModulePath() {
        return jsMainModulePath;
    }

    public String getNativeAppVersion() {
        return nativeAppVersion;
    }

    public List<ReactPackage> getReactPackages() {
        // A null list, for example from a config without packages, is replaced by an empty
        // fixed-size list; adding to it throws UnsupportedOperationException.
        if (reactPackages == null) {
            reactPackages = Arrays.asList(new ReactPackage[0]);
        }
        return reactPackages;
    }

    public boolean isDebug() {
        return debug;
    }

}
