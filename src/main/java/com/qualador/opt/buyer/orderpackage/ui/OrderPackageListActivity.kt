/*
 * Shows the buyer's order packages in three tabs: to be received, received and returned. A pager
 * adapter builds the pages from the tab list, the starting status and a filter type. The toolbar
 * menu either starts a code scan or opens a search. A scan result comes back through
 * onActivityResult and QRCodeResultHelper, and the value it yields goes to the presenter. The
 * presenter answers through the contract callbacks, which open the package detail, show a tip
 * dialog or hand the error to the base activity.
 */
package com.qualador.opt.buyer.orderpackage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.scan.ScanType
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderpackage.adapters.OrderPackagePagerAdapter
import com.qualador.opt.buyer.orderpackage.models.OrderPackageTabModel
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.mine.contract.QrCode2PackageDetailContract
import com.qualador.opt.optpublic.home.main.mine.presenter.QrCode2PackageDetailPresenter
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.getPermissionCameraStorage
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.qrcode.QRCodeResultHelper
import kotlinx.android.synthetic.main.activity_order_package_list.*
import app.scan.tracker.QrCodeTracker

class OrderPackageListActivity : BaseActivity(), QrCode2PackageDetailContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, status: Int = 0, filterType: Int = 0) {
            val intent = Intent(context, OrderPackageListActivity::class.java)
            intent.putExtra("status", status)
            intent.putExtra("filterType", filterType)
            context.startActivity(intent)
        }
    }

    private val mStatus by lazy { intent.getIntExtra("status", 1) }

    private val mFilterType by lazy { intent.getIntExtra("filterType", 0) }

    /**
     * Tab ids 1 to 3 are the same status values that onCreate maps to tab positions 0 to 2.
     */
    private val mTabs by lazy {
        val tabs = ArrayList<OrderPackageTabModel>()
        tabs.add(OrderPackageTabModel(1, getString(R.string.order_package_to_be_receive)))
        tabs.add(OrderPackageTabModel(2, getString(R.string.order_package_received)))
        tabs.add(OrderPackageTabModel(3, getString(R.string.order_package_returned)))
        tabs
    }

    private val mPagerAdapter by lazy {
        OrderPackagePagerAdapter(mTabs, mStatus, mFilterType, supportFragmentManager)
    }

    /**
     * The presenter is created and attached on first access. Because onDestroy reads it, one is
     * also created there if no scan ever happened.
     */
    private val mQrCode2PkgDetailPresenter by lazy {
        QrCode2PackageDetailPresenter().apply {
            attachView(this@OrderPackageListActivity)
        }
    }

    private val qrCodeResultHelper by lazy { QRCodeResultHelper(this) }

    /**
     * These are the same labels as mTabs, in the same order. They feed the tab strip and serve as
     * the tracking label, indexed by the pager's current page.
     */
    private val titles by lazy {
        arrayOf(getString(R.string.order_package_to_be_receive),
            getString(R.string.order_package_received),
            getString(R.string.order_package_returned))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever value the helper passes to the lambda is sent to the presenter to look up a
        // package number, and the answer arrives in one of the onObtainPkgNo callbacks.
        qrCodeResultHelper.onActivityResult(requestCode, resultCode, data) {
            mQrCode2PkgDetailPresenter.obtainPkgNoByDeliveryNo(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_package_list)
        order_package_list_pager?.adapter = mPagerAdapter
        // The limit equals the page count, 3, so all three pages are retained and switching tabs
        // does not rebuild them.
        order_package_list_pager?.offscreenPageLimit = titles.size
        order_package_list_tab?.setViewPager(order_package_list_pager, titles)
        // Status 2 selects the second tab and 3 the third; every other value opens on the first.
        order_package_list_tab.currentTab =
            when (mStatus) {
                2 -> 1
                3 -> 2
                else -> 0
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        mQrCode2PkgDetailPresenter.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_order_package_scan -> {
                // Tracking runs only when a toolbar exists. The label is the title of the visible
                // page; for example, page index 1 gives the received label.
                getPjtToolbar()?.let {
                    SensorSet.trackPackageListScanCode(it, titles[order_package_list_pager.currentItem])
                }
                // The scanner starts only once the camera and storage permissions are granted. Its
                // result returns to onActivityResult with request code 1.
                getPermission(getPermissionCameraStorage(),
                    "为了正常使用扫描功能\n拍货堂需要以下权限") {
                    QrCodeTracker(this, requestCode = 1, scanType = ScanType.SCAN_HUAWEI).initiateScan()
                }
            }
            R.id.action_order_package_search -> {
                getPjtToolbar()?.let {
                    SensorSet.trackPackageListSearch(it, titles[order_package_list_pager.currentItem])
                }
                MyOrderPackageSearchActivity.start(this)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled items consume the event; any other item goes to the base class.
        return true
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_order_package_scan_more, menu)
        return true
    }

    override fun onObtainPkgNoFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * The result is the package number, and it opens the detail screen.
     */
    override fun onObtainPkgNoSucceed(result: String) {
        OrderPackageDetailActivityV2.start(this, result)
    }

    /**
     * Shows the presenter's tip in a dialog that has only a dismiss button.
     */
    override fun onObtainPkgNoTip(tip: String) {
        showAskDialog(null, tip, null, "我知道了")
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }
}
