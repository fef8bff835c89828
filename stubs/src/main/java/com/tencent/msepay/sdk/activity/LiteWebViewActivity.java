// Stand-in for Tencent MSEPay's light web page (com.tencent.msepay.sdk.activity.LiteWebViewActivity),
// target of the app's bridges. It loads no page and closes at once.
package com.tencent.msepay.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class LiteWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
