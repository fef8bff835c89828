// Stand-in for Tencent MSEPay: answer of MSEPayAPI.start.
package com.tencent.msepay.sdk.openapi;

import com.tencent.msepay.sdk.model.PayResult;

public interface MSEPayCallback {
    void onResult(PayResult.Status status, PayResult result);
}
