// Stand-in for Tencent MSEPay's payment web page (com.tencent.msepay.sdk.activity.WebViewActivity),
// target of the app's WebViewJsBridge copy. It loads no page; it keeps the last JS callback and
// pay-complete data (for tests) and closes on pay-complete.
package com.tencent.msepay.sdk.activity;

import android.app.Activity;

import org.json.JSONObject;

public class WebViewActivity extends Activity {
    private String lastCallbackName;
    private String lastCallbackJson;
    private JSONObject payCompleteData;

    /** Would run the named JS callback in the page; there is no page, so it is only recorded. */
    public void invokeCallback(String callbackName, String json) {
        lastCallbackName = callbackName;
        lastCallbackJson = json;
    }

    public void onPayComplete(JSONObject data) {
        payCompleteData = data;
        finish();
    }

    public String getLastCallbackNameForTest() { return lastCallbackName; }
    public String getLastCallbackJsonForTest() { return lastCallbackJson; }
    public JSONObject getPayCompleteDataForTest() { return payCompleteData; }
}
