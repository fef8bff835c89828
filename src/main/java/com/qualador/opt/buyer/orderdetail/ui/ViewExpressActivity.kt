/*
 * Hosts the package list for one recycler order number and lets the user scan a code to jump to a
 * package's detail. onCreate adds OrderPackageListFragmentV2 under a tag, so it is added only
 * once. The scan menu item requests the permissions from getPermissionCameraStorage, and its
 * callback starts a QrCodeTracker. onActivityResult passes the outcome through QRCodeResultHelper
 * to the presenter. The presenter's view callbacks then open the package detail, show a tip dialog
 * or hand the error to handleError.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageDetailActivityV2
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageListFragmentV2
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.mine.contract.QrCode2PackageDetailContract
import com.qualador.opt.optpublic.home.main.mine.presenter.QrCode2PackageDetailPresenter
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.getPermissionCameraStorage
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.qrcode.QRCodeResultHelper
import app.scan.ScanType
import app.scan.tracker.QrCodeTracker

/**
 * 描述:查看订单物流信息
 */
class ViewExpressActivity : BaseActivity(), QrCode2PackageDetailContract.View {

    /**
     * Falls back to an empty string when the extra is missing; start is what sets this key.
     */
    private val mRecyclerOrderNo: String by lazy { intent.getStringExtra("args_key_recycler_order_no") ?: "" }

    /**
     * Created lazily and attached to this activity as its view. onDestroy reads it, so it is
     * created there even if no scan ever happened.
     */
    private val mQrCode2PkgDetailPresenter: QrCode2PackageDetailPresenter by lazy {
        QrCode2PackageDetailPresenter().apply { this.attachView(this@ViewExpressActivity) }
    }

    private val qrCodeResultHelper by lazy {
        QRCodeResultHelper(this)
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach start directly on the class rather than through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context, recyclerOrderNo: String) {
            val intent = Intent(context, ViewExpressActivity::class.java)
            intent.putExtra("args_key_recycler_order_no", recyclerOrderNo)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The value handed to this lambda is sent to the presenter, which looks up the package
        // number for that delivery number.
        qrCodeResultHelper.onActivityResult(requestCode, resultCode, data) {
            // 扫描结果回调
            mQrCode2PkgDetailPresenter.obtainPkgNoByDeliveryNo(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_express)
        // The tag check stops a second fragment being added when the activity is recreated and its
        // fragments are restored.
        if (supportFragmentManager.findFragmentByTag("tag_package_list_fragment") == null) {
            val orderPackageListFragment = OrderPackageListFragmentV2.newInstance(0, mRecyclerOrderNo)
            supportFragmentManager.beginTransaction().add(R.id.express_content, orderPackageListFragment, "tag_package_list_fragment").commit()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the presenter when the screen goes away; because the presenter is lazy, this line
        // may be what creates it.
        mQrCode2PkgDetailPresenter.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_express_order_scan_more, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_order_package_scan -> {
                // The scan is started from the getPermission callback, while the menu item is
                // reported as handled straight away.
                getPermission(getPermissionCameraStorage(), "为了正常使用扫描功能\n示例应用需要以下权限") {
                    val qrCodeTracker = QrCodeTracker(this, requestCode = 1, scanType = ScanType.SCAN_HUAWEI)
                    qrCodeTracker.initiateScan()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * On success, the package detail screen opens with the returned package number.
     */
    override fun onObtainPkgNoSucceed(result: String) {
        OrderPackageDetailActivityV2.start(this, result)
    }

    /**
     * A tip from the lookup is shown in a dialog with a single acknowledge button instead of
     * navigating.
     */
    override fun onObtainPkgNoTip(tip: String) {
        showAskDialog(null, tip, null, "我知道了")
    }

    override fun onObtainPkgNoFailed(e: Throwable) {
        handleError(e)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

}
