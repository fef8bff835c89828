// Stand-in for Huawei Scan Kit: receives scan errors (only ever handed in by a test).
package com.huawei.hms.hmsscankit;

public interface OnErrorCallback {
    void onError(int errorCode);
}
