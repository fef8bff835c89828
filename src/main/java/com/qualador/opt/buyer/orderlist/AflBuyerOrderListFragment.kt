/*
 * Shows the buyer's orders as tabs over a ViewPager, one page per status (all, pending payment,
 * completed, cancelled), and opens on the page that matches the status passed through
 * setArguments. BuyerOrderListPagerAdapter builds the pages and reports order counts back, so the
 * pending-payment tab can show or hide a badge. Selecting the pending-payment or completed page
 * asks OrderDetailViewModel whether any order lacks an address, and if one does, a dialog offers a
 * route to the buyer address list. The fragment registers with EventBus in onCreateView and
 * unregisters in onDestroy; in between, a ChangeAddressEvent opens that order's detail page.
 */
package com.qualador.opt.buyer.orderlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsListActivity
import com.qualador.opt.buyer.orderdetail.data.OrderDetailViewModel
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageListActivity
import com.qualador.opt.buyer.orderpackage.widgets.OrderPackageMoreMenuPopupWindow
import com.qualador.opt.buyer.orderproduct.ui.MyAllProductsActivity
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.ChangeAddressEvent
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountBuyerAddressListModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.rensalia.tablayout.TabLayout
import kotlinx.android.synthetic.main.afl_fragment_buyer_order_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 买家订单列表
 */
class AflBuyerOrderListFragment : BaseFragment(), OrderPackageMoreMenuPopupWindow.OnMoreMenuActionClickedListener {

    companion object {
        /**
         * Stores the id as a string under "KEY_ORDER_STATUS". orderStatusId reads it back, and
         * initView parses it with toIntOrNull.
         */
        fun setArguments(orderStatusId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("KEY_ORDER_STATUS", orderStatusId)
            return bundle
        }
    }

    private var lastSelectIndex = 0

    /**
     * Falls back to "-1" when no argument was set. initView opens page 0 for any value that is not
     * the pending-payment, completed or cancelled id.
     */
    private val orderStatusId by lazy {
        arguments?.getString("KEY_ORDER_STATUS") ?: "-1"
    }

    /**
     * This order fixes both the page order and the tab order. initView assumes pending payment is
     * at index 1, completed at 2 and cancelled at 3, and the badge index 1 makes the same
     * assumption.
     */
    private val orderStatusList by lazy {
        listOf(
                BuyerOrderStatusItem(BuyerOrderListStatusEnum.ALL.id, getString(R.string.p_order_list_all)),
                BuyerOrderStatusItem(BuyerOrderListStatusEnum.PENDING_PAYMENT.id, getString(R.string.p_order_list_pending_payment)),
                BuyerOrderStatusItem(BuyerOrderListStatusEnum.COMPLETED.id, getString(R.string.p_order_list_paid)),
                BuyerOrderStatusItem(BuyerOrderListStatusEnum.CANCELLED.id, getString(R.string.p_order_list_cancelled))
        )
    }

    /**
     * Lazy, so requireActivity runs on first use after the fragment is attached; the
     * configMenuText call in initView forces that first use.
     */
    private val morePop: OrderPackageMoreMenuPopupWindow by lazy {
        OrderPackageMoreMenuPopupWindow(requireActivity(), this)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(OrderDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.afl_fragment_buyer_order_list, container, false)
        // Registration is undone only in onDestroy, so ChangeAddressEvent is handled for the whole
        // life of the fragment; changeAddress touches no views.
        registerEventBus()
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeAddress(event: ChangeAddressEvent) {
        // Builds the order-detail deep link for the event's order number; if asUri yields null,
        // nothing is launched.
        DeepLinkContract.intentToBuyerOrderDetail(event.orderNo).asUri()?.launch()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search action opens the order search screen, but the result still comes from super
        // rather than marking the click as consumed here.
        if (item.itemId == R.id.menu_search) {
            AflBuyerOrderSearchActivity.start(requireActivity())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // The callback receives a status id and its order count, and only the pending-payment
        // status changes the badge on tab 1. For example, a count of 3 shows the badge and a count
        // of 0 hides it.
        vp_buyer.adapter = BuyerOrderListPagerAdapter(
                orderStatusList,
                childFragmentManager, { orderBuyerStatus, orderCount ->
            if (orderBuyerStatus == BuyerOrderListStatusEnum.PENDING_PAYMENT.id) {
                if (orderCount > 0) {
                    tl_buyer.showBadge(1)
                } else {
                    tl_buyer.hideBadge(1)
                }
            }
        })
        vp_buyer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The check runs on every selection of page 1 or 2, so each visit can show the address
            // dialog again.
            override fun onPageSelected(position: Int) {
                when (position) {
                    // 待付款、已付款
                    1, 2 -> {
                        checkAddress()
                    }
                }
            }

        })
        val statusArray = Array(orderStatusList.size) { i ->
            orderStatusList[i].statusName
        }
        // Tab titles come from the same list as the pages, so tab i labels page i.
        tl_buyer.setViewPager(vp_buyer, statusArray)
        // Equal to the page count (4), so none of the status pages is torn down when the user
        // swipes away from it.
        vp_buyer.offscreenPageLimit = orderStatusList.size

        tl_buyer.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTagSelected(index: Int) {
                lastSelectIndex = index
            }
        })
        // The page-change listener is already attached here, so opening straight on page 1 or 2
        // also runs the address check. Starting on page 0 does not change the page.
        when (orderStatusId.toIntOrNull()) {
            BuyerOrderListStatusEnum.PENDING_PAYMENT.id -> {
                vp_buyer.currentItem = 1
            }
            BuyerOrderListStatusEnum.COMPLETED.id -> {
                vp_buyer.currentItem = 2
            }
            BuyerOrderListStatusEnum.CANCELLED.id -> {
                vp_buyer.currentItem = 3
            }
            else -> {
                vp_buyer.currentItem = 0
            }
        }
        // Sets the three labels of the more-menu popup: package list, all products, then
        // return/after-sale.
        morePop.configMenuText(listOf(getString(R.string.order_package_list_label), getString(R.string.order_package_all_products), getString(R.string.order_package_return_after_sale)))
    }

    private fun checkAddress() {
        // The dialog appears only when the result's data is true.
        viewModel.hasNoAddressOrder().observe(this, safeResultObserver(block = {
            if (it.data) {
                showNoneAddressMessage()
            }
        }))
    }

    private fun showNoneAddressMessage() {
        requireActivity().showAskDialog(
                msg = "您有订单缺少收货人地址，会对您的订单发货产生影响，请填写地址信息",
                cancel = "取消",
                confirm = "前往填写", confirmColor = R.color.btn_confirm,
                clickConfirm = {
                    openAddAddress()
                }
        )
    }

    private fun openAddAddress() {
        // Installs the router executor before generating the API. The call then builds a route to
        // the buyer address list, tagged with KEY_FROM "BuyerOrderList", and launches it.
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java)
                .getAccountBuyerAddressListRouter(AccountBuyerAddressListModel(KEY_FROM = "BuyerOrderList"))
                .launch()
    }

    /**
     * Dispatches on the clicked view's id; ids that match none of the three branches are ignored.
     */
    override fun onActionClicked(view: View) {
        when (view?.id) {
            R.id.order_package_list_order_list -> {
                OrderPackageListActivity.start(requireActivity())
            }
            R.id.order_package_list_more_menu_all_products -> {
                MyAllProductsActivity.start(requireActivity())
            }
            // 售后列表
            R.id.order_package_list_more_menu_after_sale -> {
                startActivity(Intent(requireActivity(), ReturnGoodsListActivity::class.java))
            }
        }
    }

}
