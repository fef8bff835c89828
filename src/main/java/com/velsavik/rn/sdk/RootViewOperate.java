/*
 * Defines the navigation contract a React Native host implements: loading a URL and keeping a
 * visited history for back navigation.
 */
package com.velsavik.rn.sdk;

public interface RootViewOperate {

    /**
     * 加载指定url
     */
    public void loadUrl(String url);

    /**
     * 添加访问url历史记录
     */
    public boolean addVisitedHistory(String url);

    /**
     * 清除访问历史记录
     */
    public boolean clearHistory();

    /**
     * 是否能返回
     */
    public boolean canGoBack();

    /**
     * 返回
     */
    public boolean goBack();


}
