/*
 * Same scan host as GetQrCodeActivity, but where the parent would use BaseQrCodeFragment it uses
 * BarcodeScanFragment. The ZXing type and any unrecognised type get BarcodeScanFragment, and the
 * Huawei type gets HwScanFragment. Every branch builds the same arguments from the launching
 * intent before adding the fragment.
 */
package com.raldabex.qrcodescanner.typescan

import com.raldabex.qrcodescanner.R
import com.raldabex.qrcodescanner.ui.GetQrCodeActivity
import qrcode.scan.fragment.BarcodeScanFragment
import qrcode.scan.fragment.HwScanFragment
import app.scanner.BaseScannerFragment
import app.scan.ScanType

class GetQrCodeByTypeActivity : GetQrCodeActivity() {

    /**
     * The parent's onCreate calls this after setContentView, so fr_content already exists when the
     * fragment is added into it.
     */
    override fun initFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        when (getScanType()) {
            ScanType.SCAN_ZXING.type -> {
                val bundle = BaseScannerFragment.createArguments(isEditInputEnabled(), isShowTabs(), getTips(), getDefaultSelectType())
                val fragment = BarcodeScanFragment()
                fragment.arguments = bundle
                beginTransaction.add(R.id.fr_content, fragment)
            }
            ScanType.SCAN_HUAWEI.type -> {
                val bundle = BaseScannerFragment.createArguments(isEditInputEnabled(), isShowTabs(), getTips(), getDefaultSelectType())
                val fragment = HwScanFragment()
                fragment.arguments = bundle
                beginTransaction.add(R.id.fr_content, fragment)
            }
            else -> {
                val bundle = BaseScannerFragment.createArguments(isEditInputEnabled(), isShowTabs(), getTips(), getDefaultSelectType())
                val fragment = BarcodeScanFragment()
                fragment.arguments = bundle
                beginTransaction.add(R.id.fr_content, fragment)
            }
        }
        // Plain commit is allowed here because it runs inside onCreate, before any state has been
        // saved.
        beginTransaction.commit()
    }
}
