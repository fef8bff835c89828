// Stand-in for Huawei Scan Kit: receives scan results (only ever handed in by a test).
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
