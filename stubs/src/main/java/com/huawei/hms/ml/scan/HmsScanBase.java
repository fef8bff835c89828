// Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan.HmsScanBase): code-type constants and the
// decoded value. The constant values are this stand-in's own bit flags (0 = all types).
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int AZTEC_SCAN_TYPE = 1 << 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;
    public static final int PDF417_SCAN_TYPE = 1 << 3;
    public static final int CODE39_SCAN_TYPE = 1 << 4;
    public static final int CODE93_SCAN_TYPE = 1 << 5;
    public static final int CODE128_SCAN_TYPE = 1 << 6;
    public static final int EAN13_SCAN_TYPE = 1 << 7;
    public static final int EAN8_SCAN_TYPE = 1 << 8;
    public static final int ITF14_SCAN_TYPE = 1 << 9;
    public static final int UPCCODE_A_SCAN_TYPE = 1 << 10;
    public static final int UPCCODE_E_SCAN_TYPE = 1 << 11;
    public static final int CODABAR_SCAN_TYPE = 1 << 12;

    protected String originalValue;
    protected int scanTypeForm;
    protected byte[] originValueByte;

    public HmsScanBase(String originalValue, int scanTypeForm, byte[] originValueByte) {
        this.originalValue = originalValue;
        this.scanTypeForm = scanTypeForm;
        this.originValueByte = originValueByte;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanTypeForm() {
        return scanTypeForm;
    }

    public byte[] getOriginValueByte() {
        return originValueByte;
    }
}
