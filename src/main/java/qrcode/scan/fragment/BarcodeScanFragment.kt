/*
 * Sets up the scanner view through the base fragment, then keeps the tracker's scan type and the
 * tip text in step with the selected tab.
 */
package qrcode.scan.fragment

import app.scan.tracker.QrCodeTracker
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.raldabex.qrcodescanner.QRCodeTab
import com.raldabex.qrcodescanner.R

class BarcodeScanFragment : BaseQrCodeFragment() {

    override fun createBarcodeView(): DecoratedBarcodeView {
        val barcodeScannerView = super.createBarcodeView()
        QrCodeTracker.ScanType.setScanType(defaultSelectType)
        updateTipText()
        // If there is no root view or no tab, no listener is set and only the default type stays
        // recorded.
        rootView?.findViewById<QRCodeTab>(R.id.qrcode_tab)
            ?.onCheckChangeListener = object : QRCodeTab.OnCheckChangeListener {
                override fun onCheckChange(position: Int) {
                    QrCodeTracker.ScanType.setScanType(position)
                    updateTipText()
                }
            }
        return barcodeScannerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
