/*
 * Starts a QR scan from the home page and routes its result. Each call registers a result launcher
 * under the key "home_scan" and ties its unregistration to the fragment's destroy event. It then
 * launches the scan intent. A non-empty result goes to QRCodeResultHelper, whose first branch
 * shows a coupon dialog and whose second loads data for a package number.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.scan.ScanType
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.recyclerhome.view.CouponDialog
import com.qualador.opt.optpublic.tools.qrcode.QRCodeResultHelper
import app.scan.tracker.QrCodeTracker
import app.scan.ScanResultContract

class GotoScanAction(
    private val activity: FragmentActivity,
    private val fragment: RecyclerHomeFragmentV2
) : () -> Unit {

    override fun invoke() {
        val intentIntegrator = QrCodeTracker(activity, scanType = ScanType.SCAN_HUAWEI)
        // Registering with an explicit key through the registry, instead of
        // registerForActivityResult, allows registration after the activity has started.
        val launcher = activity.activityResultRegistry.register("home_scan", ScanResultContract) { scanResult ->
            if (scanResult.result.isEmpty()) return@register
            QRCodeResultHelper(activity as BaseActivity).doOnResult(
                QrCodeTracker.ResultScene.current(), scanResult.result,
                {
                    CouponDialog.newInstance(it).show(fragment.childFragmentManager, "coupon")
                },
                {
                    fragment.loadDataPackageNo(it)
                }
            )
        }
        // A registry launcher has no lifecycle owner, so without this observer it would stay
        // registered after the fragment is destroyed.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) launcher.unregister()
        })
        launcher.launch(intentIntegrator.createScanIntent())
    }
}
