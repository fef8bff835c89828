/*
 * Shows the buyer's order products as a paged, filterable list with pull-to-refresh, search and QR
 * scanning, built on a filter base class that calls back into this screen for request parameters,
 * views and filter-bar updates. The view type from the launching intent shapes every request: with
 * type 4, most parameter maps carry the recycler order number, the status tab and menu are
 * dropped, and the title changes. A scan goes from the menu to permission, scanner,
 * onActivityResult, the helper, the presenter, and finally one of the onObtainPkgNo callbacks.
 * EventBus is registered in onCreate and unregistered in onDestroy, and abnormal-order events
 * refresh the list.
 */
package com.qualador.opt.buyer.orderproduct.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.databinding.ActivityMyAllProductsBinding
import com.qualador.opt.buyer.orderpackage.events.HandleAbnormalOrderEvent
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageDetailActivityV2
import com.qualador.opt.buyer.orderproduct.adapters.OrderProductListAdapter
import com.qualador.opt.buyer.orderproduct.base.AbsOrderProductsFilterActivity
import com.qualador.opt.buyer.orderproduct.models.OrderProductTypeModel
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.home.main.mine.contract.QrCode2PackageDetailContract
import com.qualador.opt.optpublic.home.main.mine.presenter.QrCode2PackageDetailPresenter
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.getPermissionCameraStorage
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.tools.qrcode.QRCodeResultHelper
import org.greenrobot.eventbus.Subscribe
import app.scan.ScanType
import app.scan.tracker.QrCodeTracker

import java.util.ArrayList
import java.util.HashMap

class MyAllProductsActivity : AbsOrderProductsFilterActivity(), QrCode2PackageDetailContract.View {

    companion object {

        /**
         * Writes the extras under the same keys and defaults that the lazy fields below read back,
         * so a caller that omits the arguments gets type 3 and an empty order number.
         */
        @JvmStatic
        fun start(
            context: Context,
            productsListType: Int = 3,
        recyclerOrderNo: String = ""
        ) {
            val intent = Intent(context, MyAllProductsActivity::class.java)
            intent.putExtra("args_key_view_type", productsListType)
            intent.putExtra("args_key_recycler_order_no", recyclerOrderNo)
            context.startActivity(intent)
        }

    }

    /**
     * Read lazily on first access, so the intent must already be set. A value of 4 switches every
     * branch in this class that checks it.
     */
    private val mViewType by lazy {
        intent.getIntExtra("args_key_view_type", 3)
    }
    private val mRecyclerOrderNo by lazy {
        intent.getStringExtra("args_key_recycler_order_no") ?: ""
    }
    /**
     * Built on first use and attached to this activity as its view, so results arrive through the
     * onObtainPkgNo callbacks.
     */
    private val mQrCode2PkgDetailPresenter by lazy {
        QrCode2PackageDetailPresenter().apply {
            attachView(this@MyAllProductsActivity)
        }
    }
    private val qrCodeResultHelper by lazy { QRCodeResultHelper(this) }

    private lateinit var binding: ActivityMyAllProductsBinding

    /**
     * Each init*ReqParams call returns a fresh map. Outside type 4 the map is empty, and the base
     * class receives it unchanged.
     */
    override fun initProductTypeReqParams(): HashMap<String, Any> =
        HashMap<String, Any>().apply {
            if (mViewType == 4) {
                this["recyclerOrderNo"] = mRecyclerOrderNo
            }
        }

    override fun initLevelReqParams(): HashMap<String, Any> =
        HashMap<String, Any>().apply {
            if (mViewType == 4) {
                this["recyclerOrderNo"] = mRecyclerOrderNo
            }
        }

    /**
     * Status requests are never scoped by the recycler order number, even for type 4.
     */
    override fun initStatusReqParams(): HashMap<String, Any> = HashMap<String, Any>()

    override fun initBrandReqParams(): HashMap<String, Any> =
        HashMap<String, Any>().apply {
            if (mViewType == 4) {
                this["recyclerOrderNo"] = mRecyclerOrderNo
            }
        }

    override fun initCategoryReqParams(): HashMap<String, Any> =
        HashMap<String, Any>().apply {
            if (mViewType == 4) {
                this["recyclerOrderNo"] = mRecyclerOrderNo
            }
        }

    override fun initStatisticsReqParams(): HashMap<String, Any> =
        HashMap<String, Any>().apply {
            if (mViewType == 4) {
                this["recyclerOrderNo"] = mRecyclerOrderNo
            }
        }

    /**
     * The page index comes from the base class's mCurrentPage and the page size is fixed at 20.
     * Type 4 also narrows the list to productStatus 20.
     */
    override fun initProductsReqParams(): HashMap<String, Any> =
        HashMap<String, Any>().apply {
            this["pageIndex"] = mCurrentPage
            this["pageSize"] = 20
            if (mViewType == 4) {
                this["recyclerOrderNo"] = mRecyclerOrderNo
                this["productStatus"] = 20
            }
        }

    override fun getRecyclerView(): RecyclerView = binding.myAllProductsList

    override fun getHeaderViews(): List<View> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAllProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tabs are added in order, so their indices are 0, 1 and 2. The listener and the
        // update*FilterUI methods address tabs by these indices, and index 2 never exists for type
        // 4.
        binding.filterStatusBar.addItem("品类型号")
        binding.filterStatusBar.addItem("等级")
        if (!isSendProduct()) binding.filterStatusBar.addItem("状态")
        // Tab positions 0, 1 and 2 map to base-class filter types 4, 5 and 6.
        binding.filterStatusBar.setOnStateChangeListener { position, _ ->
            when (position) {
                0 -> {
                    SensorSet.track(binding.filterStatusBar, "筛选-品牌型号")
                    prepare2ShowFilterPopupWindow(4)
                }
                1 -> {
                    SensorSet.track(binding.filterStatusBar, "筛选-等级")
                    prepare2ShowFilterPopupWindow(5)
                }
                2 -> {
                    SensorSet.track(binding.filterStatusBar, "筛选-状态")
                    prepare2ShowFilterPopupWindow(6)
                }
            }
        }

        binding.myAllProductsRefresh.apply {
            setColorSchemeResources(R.color.default_swip_color)
            setOnRefreshListener(this@MyAllProductsActivity)
        }

        binding.myAllProductsList.apply {
            addItemDecoration(OrderProductListAdapter.PaddingItemDecoration(this@MyAllProductsActivity, false))
            // The adapter is configured before it is attached, so the first bind already shows the
            // delivery type.
            mProductAdapter.setShowDeliveryType(true)
            adapter = mProductAdapter
        }
        // The first load starts before EventBus registration, so an event can only trigger a
        // refresh after this point.
        onRefresh()
        registerEventBus()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getPjtToolbar()?.setTitle(if (mViewType == 4)
            "待发货物品" else "全部物品")
    }

    /**
     * The helper handles the result of the scan started with request code 0 and hands the value it
     * extracts to the presenter, which looks up a package number.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        qrCodeResultHelper.onActivityResult(requestCode, resultCode, data) {
            mQrCode2PkgDetailPresenter.obtainPkgNoByDeliveryNo(it)
        }
    }

    override fun getStatisticsInfoView(): TextView = binding.myAllProductsStatisticsMsg

    override fun getProductsListType() = mViewType

    override fun getEmptyHintResId() = R.string.order_products_no_data_tip

    /**
     * Picks the label for tab 0 in priority order: one concrete model (productId not -1), then a
     * brand other than "all", then a category, otherwise a reset. Labels are cut to 4 characters,
     * and only model names get "..." appended. For example, "ABCDEFG" becomes "ABCD..." as a model
     * but "ABCD" as a brand.
     */
    override fun updateCategoryFilterUI(selectedCategoryName: String,
                                        selectedBrandName: String,
                                        selectedModels: ArrayList<OrderProductTypeModel>) {
        // 选择了型号之后“品牌”筛选项如实展示
        if (selectedModels.size == 1 && selectedModels[0].productId != -1) {
            val currentSelectedCategoryName = if (selectedModels[0].productName.length <= 4)
                selectedModels[0].productName else {
                selectedModels[0].productName.substring(0, 4) + "..."
            }
            binding.filterStatusBar.setText(0, currentSelectedCategoryName)
        } else {
            when {
                selectedBrandName.isNotEmpty() && selectedBrandName != getString(R.string.order_package_all) -> {
                    val currentSelectedCategoryName =
                            if (selectedBrandName.length <= 4) selectedBrandName else selectedBrandName.substring(0, 4)
                    binding.filterStatusBar.setText(0, currentSelectedCategoryName)
                }
                selectedCategoryName.isNotEmpty() -> {
                    val currentSelectedCategoryName =
                            if (selectedCategoryName.length <= 4) selectedCategoryName else selectedCategoryName.substring(0, 4)
                    binding.filterStatusBar.setText(0, currentSelectedCategoryName)
                }
                else -> {
                    binding.filterStatusBar.resetAt(0)
                }
            }
        }
    }

    /**
     * With one level the tab shows its name. Otherwise the tab is reset and the count is set again
     * for more than one level. For example, three levels give a count of 3, while zero levels give
     * a reset tab.
     */
    override fun updateLevelFilterUI(selectedLevels: ArrayList<String>) {
        binding.filterStatusBar.setCount(1, selectedLevels.size)
        if (selectedLevels.size == 1) binding.filterStatusBar.setText(1, selectedLevels[0])
        else {
            binding.filterStatusBar.resetAt(1)
            if (selectedLevels.size > 1) binding.filterStatusBar.setCount(1, selectedLevels.size)
        }
    }

    override fun updateStatusFilterUI(selectedStatusName: String) {
        binding.filterStatusBar.setText(2, selectedStatusName)
    }

    /**
     * On refresh, the status selection is cleared, the spinner is shown and every tab label goes
     * back to its default, so the new list starts unfiltered.
     */
    override fun onRefreshStart() {
        super.onRefreshStart()
        mStatusFilterPopupWindow.setSelectedStatus(null)
        binding.myAllProductsRefresh.isRefreshing = true
        resetFilterBar()
    }

    /**
     * The spinner is hidden whether the load succeeded or failed.
     */
    override fun onLoadProductComplete(success: Boolean) {
        binding.myAllProductsRefresh.isRefreshing = false
    }

    override fun preFilterPopupWindowShow() {

    }

    override fun afterFilterPopupWindowShow(filterType: Int) {

    }

    override fun getFilterPopupWindowAnchor(): View = binding.myAllProductsPopDivider

    /**
     * Dismissing the popup resets only the tabs' open state and keeps the chosen labels.
     */
    override fun onDismiss() {
        binding.filterStatusBar.resetAllState()
    }

    override fun scroll2Top() = 0

    /**
     * Type 4 gets no search or scan items, so the two custom branches below can only be reached in
     * the other modes.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return if (mViewType == 4) super.onCreateOptionsMenu(menu)
        else {
            menuInflater.inflate(R.menu.menu_order_products_search, menu)
            true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_order_products_search -> {
                getPjtToolbar()?.let { SensorSet.trackAllProductsSearch(it) }
                MyAllProductsSearchActivity.start(this)
                true
            }
            R.id.action_order_products_scan -> {
                getPjtToolbar()?.let { SensorSet.trackAllProductsScanQRCode(it) }
                // The scanner starts only after permission is granted, and it uses request code 0,
                // whose result comes back through onActivityResult.
                getPermission(getPermissionCameraStorage(),
                        "为了正常使用扫描功能\n拍货堂需要以下权限") {
                    QrCodeTracker(this, requestCode = 0, scanType = ScanType.SCAN_HUAWEI)
                        .initiateScan()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The presenter returns a package number, and the package detail screen opens for it.
     */
    override fun onObtainPkgNoSucceed(result: String) {
        OrderPackageDetailActivityV2.start(this, result)
    }

    override fun onObtainPkgNoFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Confirming the tip closes this whole screen, not just the dialog.
     */
    override fun onObtainPkgNoTip(tip: String) {
        showAskDialog(null, tip, null, "我知道了") {
            finish()
        }
    }

    private fun resetFilterBar() {
        binding.filterStatusBar.resetAllItem()
    }

    private fun isSendProduct() = mViewType == 4

    /**
     * Receives events only between registerEventBus in onCreate and unregisterEventBus in
     * onDestroy.
     */
    @Subscribe
    fun onHandledAbnormalOrder(event: HandleAbnormalOrderEvent) {
        onRefresh()
    }

    /**
     * Stops the presenter and unregisters from EventBus, so no callbacks or events reach the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mQrCode2PkgDetailPresenter.onStop()
        unregisterEventBus()
    }
}
