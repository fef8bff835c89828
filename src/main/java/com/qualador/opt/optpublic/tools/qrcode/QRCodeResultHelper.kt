/*
 * Routes scanned QR or barcode content to the matching action. onActivityResult and
 * onActivityResult1 pass scan results to QrCodeTracker, whose callback feeds doOnResult with the
 * content and a result type. doOnResult checks the content itself first, for coupon packages and
 * seller registration links. Only then does it branch on the type: track numbers, buyer goods
 * pages, or a lookup that picks a product page. Network calls go through one QRCodeScanViewModel
 * and are observed on the host activity. The top-level scanQrCode extension gets permission,
 * launches the scanner, and splits empty results from non-empty ones.
 */
package com.qualador.opt.optpublic.tools.qrcode

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.asLiveData
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.coupon.CreateCouponPackageReq
import com.qualador.opt.net.model.coupon.CreateCouponPackageResp
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.tools.qrcode.resultui.BindSellerSuccessDialog
import app.scan.tracker.QrCodeTracker
import androidx.fragment.app.FragmentActivity
import com.qualador.opt.optpublic.permission.getPermission
import app.scan.ScanType
import app.scan.ScanLauncher

class QRCodeResultHelper(val context: BaseActivity) {

    /**
     * Scoped to the host activity, so this helper shares the ViewModel instance with anything else
     * in that activity that asks for it.
     */
    var viewModel = ViewModelProviders.of(context)[QRCodeScanViewModel::class.java]

    fun doOnResult(resultType: Int, content: String, couponReceiveBlock: (CreateCouponPackageResp) -> Unit = {}, trackNumberBlock: (String) -> Unit) {
        // The content checks run before resultType is looked at, so coupon and seller-link strings
        // are handled the same way whatever type the scanner reported.
        if (content.startsWith("couponReceive:")) {
            viewModel.createCouponPackage(CreateCouponPackageReq(content)).asLiveData().observe(context, context.safeResultObserver { couponReceiveBlock(it.data!!) })
        } else if (content.contains("dist/sell-reg/index.html#/register-new?obId=")) {
            // Replace the hash route with a plain path so the query string becomes parseable
            val uri = Uri.parse(content.replace("dist/sell-reg/index.html#/register-new", "translateMeForParseParameters"))
            // For example, content ending in register-new?obId=42 becomes
            // translateMeForParseParameters?obId=42, which gives obId "42". A missing or empty
            // obId does nothing.
            val obId = uri.getQueryParameter("obId")
            if (!obId.isNullOrEmpty()) {
                bindSeller(obId)
            }
        } else {
            // Type 1 goes to the caller's trackNumberBlock. Type 0 opens the buyer goods detail
            // deep link. Type 2 asks the server which product page to open. Any other type shows
            // the invalid-code toast.
            when (resultType) {
                1 -> {
                    trackNumberBlock.invoke(content)
                }
                0 -> {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerGoodsDetail(content, true))))
                }
                2 -> {
                    context.showProgressLoading()
                    viewModel.isPopItem(content).observe(context, context.safeResultObserver {
                        if (it.isSuccessful()) {
                            // A true answer opens the pop product detail page and false opens the
                            // regular product detail page. A failed response shows the
                            // invalid-code toast.
                            if (it.data!!) {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToPopProductDetail(content, true))))
                            } else {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToProductDetailActivity(content, true))))
                            }
                        } else {
                            ToastUtils.showToast(R.string.error_invalid_qrcode)
                        }
                    })
                }
                else -> {
                    ToastUtils.showToast(R.string.error_invalid_qrcode)
                }
            }
        }
    }

    fun bindSeller(obId: String) {
        context.showProgressLoading()
        // The whole observer is wrapped in safeResultObserver, and the success dialog is shown
        // only from its block.
        viewModel.bindInviteNewUserSellerInfo(obId).asLiveData().observe(context, context.safeResultObserver { bindSellerSuccess() })
    }

    private fun bindSellerSuccess() {
        BindSellerSuccessDialog(context).show()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, trackNumberBlock: (String) -> Unit = {}) {
        // Forwards with no coupon callback, so coupon scans made through this entry call the
        // default no-op block.
        onActivityResult1(requestCode, resultCode, data, trackNumberBlock)
    }

    fun onActivityResult1(requestCode: Int, resultCode: Int, data: Intent?, trackNumberBlock: (String) -> Unit = {}, couponReceiveBlock: (CreateCouponPackageResp) -> Unit = {}) {
        // QrCodeTracker's callback gives content first and type second, and doOnResult takes them
        // in the reverse order.
        QrCodeTracker.handleScanResult(requestCode,
            resultCode,
            data, { content, resultType ->
            doOnResult(resultType, content, couponReceiveBlock, trackNumberBlock)
        })
    }

    companion object
}

/**
 * scanQrCode: 扫码页面入口方法
 * @param  tips 扫描页中提示语
 * @param showEdit 是否显示编辑面板
 * @param showTabs 是否显示标签页
 * @param  editTips 扫描编辑面板中可添加的提示语
 * @param  onNewResult 扫码实时回调
 * @param  onResult 扫码结果非空时回调
 * @param  onEmpty 扫码结果为空时回调
 */
fun FragmentActivity.scanQrCode(
    tips: String = "将二维码/条码放入框内,即可自动扫描",
    showEdit: Boolean = true,
    showTabs: Boolean = false,
    onEmpty: () -> Unit = {},
    editTips: String = "",
    onNewResult: ((index: Int, content: String) -> Unit)? = null,
    onResult: ((content: String) -> Unit)
) {
    // The scanner is started only inside the permission callback.
    getPermission {
        //请求运行时权限申请启动扫码
        ScanLauncher.startScan(
            fragmentActivity = this@scanQrCode,
            scanType = ScanType.SCAN_HUAWEI,
            showEdit = showEdit,
            showTabs = showTabs,
            tips = tips,
            editTips = editTips,
            onNewResult = { index, content ->
                onNewResult?.invoke(index, content)
            },
            onResult = {
                if (it.isEmpty()) {
                    // An empty scan goes only to onEmpty, so onResult always receives non-empty
                    // content.
                    onEmpty.invoke()
                } else {
                    onResult.invoke(it)
                }
            })
    }
}
