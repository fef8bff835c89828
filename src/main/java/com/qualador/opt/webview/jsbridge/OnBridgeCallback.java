package com.qualador.opt.webview.jsbridge;

/**
 * Answers one JS-bridge call. The string (usually JSON, may be null) is handed back to the page
 * as the result of the call; answering a call whose caller passed no callback does nothing.
 * May be invoked from any thread.
 */
public interface OnBridgeCallback {
    void onCallBack(String data);
}
