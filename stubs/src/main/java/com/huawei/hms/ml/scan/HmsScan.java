// Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan.HmsScan): one decoded code. Only tests
// create these (to hand to RemoteView.deliverResultForTest).
package com.huawei.hms.ml.scan;

import java.nio.charset.StandardCharsets;

public class HmsScan extends HmsScanBase {
    public HmsScan(String originalValue, int scanTypeForm, byte[] originValueByte) {
        super(originalValue, scanTypeForm, originValueByte);
    }

    /** Raw bytes default to the UTF-8 bytes of the value. */
    public HmsScan(String originalValue, int scanTypeForm) {
        super(originalValue, scanTypeForm,
                originalValue == null ? null : originalValue.getBytes(StandardCharsets.UTF_8));
    }
}
