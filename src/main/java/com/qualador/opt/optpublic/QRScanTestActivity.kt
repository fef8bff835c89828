/*
 * A test screen that starts QR scans from buttons. onclick takes the clicked View and branches on
 * its id. Each scan button first asks for camera and storage permissions through getPermission,
 * with a prompt message. Only inside the callback passed to getPermission does it build a
 * QrCodeTracker with request code 1 and a scanner type, either ZXing or Huawei, and call
 * initiateScan.
 */
package com.qualador.opt.optpublic

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.getPermissionCameraStorage

import app.scan.ScanType

import app.scan.tracker.QrCodeTracker

class QRScanTestActivity : AppCompatActivity() {
    var list = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrscan_test)
    }

    /**
     * The cast to AppCompatActivity only widens this, because the class already extends
     * AppCompatActivity.
     */
    fun onclick(view: View) {
        when (view.id) {
            R.id.btn_scan_zxing -> {
                (this as AppCompatActivity).getPermission(
                    getPermissionCameraStorage(),
                    "为了正常使用扫描功能\n拍货堂需要以下权限"
                ) {
                    QrCodeTracker(this, requestCode = 1, scanType = ScanType.SCAN_ZXING).initiateScan()
                }
            }
            R.id.btn_scan_firebase -> {
            }
            R.id.btn_scan_hw -> {
                (this as AppCompatActivity).getPermission(
                    getPermissionCameraStorage(),
                    "为了正常使用扫描功能\n拍货堂需要以下权限"
                ) {
                    QrCodeTracker(this, requestCode = 1, scanType = ScanType.SCAN_HUAWEI).initiateScan()
                }
            }
        }
    }
}
