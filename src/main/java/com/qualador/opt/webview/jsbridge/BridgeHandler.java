package com.qualador.opt.webview.jsbridge;

/**
 * Native side of a JS-bridge handler registered with
 * {@link com.qualador.opt.webview.OptWebView#registerHandler(String, BridgeHandler)}.
 * Runs on the main thread. {@code data} is the page's payload ("" when the page sent none);
 * the result goes back through {@code callback}.
 */
public interface BridgeHandler {
    void handler(String data, OnBridgeCallback callback);
}
