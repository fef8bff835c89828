// Stand-in for Tencent MSEPay (com.tencent.msepay.sdk.openapi.MSEPayAPIFactory): no payment page
// is opened and nothing is paid. start() answers PayResult.Status.fail ("unpaid") at once, unless
// a test has set another answer with setResultForTest. No network.
package com.tencent.msepay.sdk.openapi;

import android.app.Activity;

import com.tencent.msepay.sdk.model.PayResult;

import org.json.JSONObject;

public class MSEPayAPIFactory {
    public static final String MESSAGE_UNPAID = "payment unavailable (stand-in SDK): not paid";

    private static volatile PayResult resultForTest;

    private MSEPayAPIFactory() {
    }

    public static MSEPayAPI createMSEPayAPI(Activity activity, String wechatAppId) {
        return new MSEPayAPI() {
            @Override
            public void start(String payUrl, MSEPayCallback callback) {
                if (callback == null) {
                    return;
                }
                PayResult result = resultForTest;
                if (result == null) {
                    result = new PayResult(PayResult.Status.fail, MESSAGE_UNPAID, new JSONObject());
                }
                callback.onResult(result.getStatus(), result);
            }
        };
    }

    /** Test hook: the answer every later start() gives; null restores the "unpaid" failure. */
    public static void setResultForTest(PayResult result) {
        resultForTest = result;
    }
}
