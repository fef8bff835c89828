/*
 * Lets page script in the lite web view close its activity. postMessage parses a JSON message and
 * acts only when its method is MicroPay.closeWindow. Any other method is ignored, and bad JSON or
 * a missing method is only logged.
 */
package com.tencent.msepay.sdk.bridge;

import android.webkit.JavascriptInterface;

import com.tencent.msepay.sdk.activity.LiteWebViewActivity;
import com.tencent.msepay.sdk.util.Logger2;

import org.json.JSONObject;

public class LiteWebViewJsBridge {
    private final LiteWebViewActivity activity;

    public LiteWebViewJsBridge(LiteWebViewActivity activity) {
        this.activity = activity;
    }

    public void closeWindow() {
        this.activity.finish();
    }

    @JavascriptInterface
    public void postMessage(String message) {
        Logger2.debug("b", "postMessage, message = " + message);

        try {
            JSONObject json = new JSONObject(message);
            String method = json.getString("method");
            if (method.equals("MicroPay.closeWindow")) {
                this.closeWindow();
            }
        } catch (Exception e) {
            Logger2.error("b", e, new Object[]{"postMessage"});
        }

    }
}
