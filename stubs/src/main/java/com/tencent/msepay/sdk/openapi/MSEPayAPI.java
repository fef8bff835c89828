// Stand-in for Tencent MSEPay: the payment entry point created by MSEPayAPIFactory.
package com.tencent.msepay.sdk.openapi;

public interface MSEPayAPI {
    void start(String payUrl, MSEPayCallback callback);
}
