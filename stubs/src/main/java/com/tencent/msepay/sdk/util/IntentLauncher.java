// Stand-in for Tencent MSEPay's IntentLauncher: starts the intent from the activity and answers
// success, or fail with the exception's message when it cannot be started (no payment involved).
package com.tencent.msepay.sdk.util;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msepay.sdk.model.PayResult;

import org.json.JSONObject;

public class IntentLauncher {
    private IntentLauncher() {
    }

    public static PayResult launch(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return new PayResult(PayResult.Status.success, "success", new JSONObject());
        } catch (RuntimeException e) {
            return new PayResult(PayResult.Status.fail, String.valueOf(e.getMessage()), new JSONObject());
        }
    }
}
