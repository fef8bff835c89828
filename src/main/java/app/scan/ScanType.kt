/*
 * Lists scanner kinds, each paired with a fixed integer code, with zero for unknown.
 */
package app.scan

enum class ScanType(val type: Int) {
    UN_KNOW(0), SCAN_ZXING(1), SCAN_HUAWEI(2)
}
