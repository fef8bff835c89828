package com.velsavik.rn.sdk.config;

import com.facebook.react.ReactPackage;

import java.util.List;
import java.util.Map;

/**
 * Settings the host app supplies to the SDK: API host, scheme, environment, routes, bundle path
 * and the React packages to register.
 */
public interface BridgeConfig {
    /**
     * Gets app host
     *
     * @return the hostname of your app's API
     */
    String getApiHost();

    String getAppScheme();

    /**
     * Gets js env
     *
     * @return the running environment value
     */
    int getEnvironment();


    String getNativeAppVersion();

    /**
     * Each key maps to one RouteConfig.
     */
    Map<String, RouteConfig> getAppRouteList();


    /**
     * Gets js main module path
     *
     * @return the js index.[ios/android].bundle path
     */
    String getJSMainModulePath();

    /**
     * Is debug mode
     *
     * @return is debug
     */
    boolean isDebug();

    /**
     * Gets react packages
     *
     * @return the react packages
     */
    List<ReactPackage> getReactPackages();
}
