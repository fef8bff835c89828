// Stand-in for the Aliyun SLS Android producer: send-result callback (never called by the
// stand-in, which sends nothing).
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
