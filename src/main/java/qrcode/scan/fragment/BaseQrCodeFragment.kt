/*
 * Gives scanner fragments the shared QR layout and ties the torch to the fragment's visible
 * lifetime: it is switched off when the fragment pauses and set again when it resumes.
 */
package qrcode.scan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.scanner.ZxingScannerFragment
import com.raldabex.qrcodescanner.R

open class BaseQrCodeFragment : ZxingScannerFragment() {

    override fun onPause() {
        super.onPause()
        setTorch(false, false)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies whatever state isTorchOn reports once the base fragment has resumed.
        setTorch(isTorchOn(), true)
    }

    override val layoutId: Int
        get() = R.layout.fragment_get_qr_code

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
