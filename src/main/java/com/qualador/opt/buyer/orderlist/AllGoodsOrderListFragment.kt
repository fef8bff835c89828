/*
 * Shows a buyer's orders as four status tabs in a ViewPager with a tab strip, and opens on the tab
 * chosen by a status id passed in the fragment arguments. When the pending-payment or paid tab is
 * selected, the fragment asks the view model whether any order lacks an address and, if so, offers
 * to open the address list. A popup menu and the options menu lead to other order screens. The
 * fragment registers with EventBus when its view is created and unregisters in onDestroy;
 * address-change events open an order detail link unless the host handles that itself.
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
import com.qualador.opt.net.net.BaseResponse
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.OrderStatusPagerAdapter

class AllGoodsOrderListFragment:
    BaseFragment(), OrderPackageMoreMenuPopupWindow.OnMoreMenuActionClickedListener {
    /**
     * Falls back to "-1" when there are no arguments or no such key; that value still parses as an
     * integer, so tab 0 opens unless -1 matches one of the ids chosen in initView.
     */
    private val orderStatusId by lazy {
        arguments?.getString("KEY_ORDER_STATUS") ?: "-1"
    }

    /**
     * The list order sets the tab positions (0 all, 1 pending, 2 paid, 3 cancelled), and the
     * hard-coded indexes in initView depend on it.
     */
    private val orderStatusList by lazy {
        listOf(
            BuyerOrderStatusItem(BuyerOrderListStatusEnum.ALL.id, getString(R.string.p_order_list_all)),
            BuyerOrderStatusItem(BuyerOrderListStatusEnum.AFL_PENDING.id, getString(R.string.p_order_list_pending_payment)),
            BuyerOrderStatusItem(BuyerOrderListStatusEnum.AFL_PAY_ALREADY.id, getString(R.string.p_order_list_paid)),
            BuyerOrderStatusItem(BuyerOrderListStatusEnum.AFL_PAY_CANCELLED.id, getString(R.string.p_order_list_cancelled))
        )
    }

    /**
     * The confirm action is the only path to openAddAddress; cancelling just closes the dialog.
     */
    private fun showNoneAddressMessage() {
        requireActivity().showAskDialog(msg = "您有订单缺少收货人地址，会对您的订单发货产生影响，请填写地址信息", cancel = "取消", confirm = "前往填写", confirmColor = R.color.btn_confirm) {
            openAddAddress()
        }
    }

    private fun openAddAddress() {
        // The executor is set before generateApi so that the API built on the next line uses the
        // router executor.
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java)
            .getAccountBuyerAddressListRouter(AccountBuyerAddressListModel(KEY_FROM = "BuyerOrderList")).launch()
    }

    private var lastSelectIndex = 0
    /**
     * Must run after the view exists, because every step calls requireView(); onViewCreated calls
     * it.
     */
    fun initView() {
        requireView().findViewById<ViewPager>(R.id.vp_buyer).adapter =
            OrderStatusPagerAdapter(orderStatusList, childFragmentManager) { id, count ->
                // Only the pending-payment tab shows a badge
                if (id == BuyerOrderListStatusEnum.AFL_PENDING.id) {
                    if (count > 0) {
                        // Badge index 1 is the pending-payment tab's position in orderStatusList.
                        requireView().findViewById<TabLayout>(R.id.tl_buyer).showBadge(1)
                    } else {
                        requireView().findViewById<TabLayout>(R.id.tl_buyer).hideBadge(1)
                    }
                }
            }
        requireView().findViewById<ViewPager>(R.id.vp_buyer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Positions 1 and 2 are the pending and paid tabs. The listener is added
                    // before the starting tab is set below, so opening directly on tab 1 or 2 also
                    // runs the address check.
                    if (position == 1 || position == 2) {
                        checkAddress()
                    }
                }

            })
        // With four statuses the limit is four, so the pager keeps every page and does not destroy
        // pages as the user swipes between tabs.
        requireView().findViewById<ViewPager>(R.id.vp_buyer).offscreenPageLimit =
            orderStatusList.size

        // The tab titles come from the same list as the pager pages, so titles and pages stay
        // matched by index.
        requireView().findViewById<TabLayout>(R.id.tl_buyer)
            .setViewPager(requireView().findViewById(R.id.vp_buyer),
                orderStatusList.map { it.statusName }.toTypedArray())

        requireView().findViewById<TabLayout>(R.id.tl_buyer)
            .setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTagSelected(index: Int) {
                    lastSelectIndex = index
                }
            })

        // The incoming status id is matched against PENDING_PAYMENT or AFL_PENDING, COMPLETED and
        // CANCELLED, which choose tabs 1, 2 and 3. A non-numeric id or any other number opens tab 0.
        val orderStatusIdInt = orderStatusId.toIntOrNull()
        when (orderStatusIdInt) {
            BuyerOrderListStatusEnum.PENDING_PAYMENT.id, BuyerOrderListStatusEnum.AFL_PENDING.id -> {
                requireView().findViewById<ViewPager>(R.id.vp_buyer).currentItem = 1
            }
            BuyerOrderListStatusEnum.COMPLETED.id -> {
                requireView().findViewById<ViewPager>(R.id.vp_buyer).currentItem = 2
            }
            BuyerOrderListStatusEnum.CANCELLED.id -> {
                requireView().findViewById<ViewPager>(R.id.vp_buyer).currentItem = 3
            }
            else -> {
                requireView().findViewById<ViewPager>(R.id.vp_buyer).currentItem = 0
            }
        }
        // Labels are passed in this order: package list, all products, returns and after-sale.
        // onActionClicked handles the matching menu item ids.
        morePop.configMenuText(
            listOf(
                getString(R.string.order_package_list_label),
                getString(R.string.order_package_all_products),
                getString(R.string.order_package_return_after_sale)
            )
        )
    }

    /**
     * Lazy creation means the popup is first built when initView configures it, once an activity
     * is attached.
     */
    private val morePop by lazy { OrderPackageMoreMenuPopupWindow(requireActivity(), this) }


    /**
     * Scoped to this fragment, so repeated address checks use the same view model instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(OrderDetailViewModel::class.java)
    }

    /**
     * Each call observes with this fragment's lifecycle. The dialog appears only when the response
     * data is true.
     */
    private fun checkAddress() {
        viewModel.hasNoAddressOrder()
            .observe(this, safeResultObserver { response: BaseResponse<Boolean> ->
                if (response.data) {
                    showNoneAddressMessage()
                }
            })
    }

    companion object {
        /**
         * Returns a Bundle for the caller to pass to the fragment, written under the same key that
         * orderStatusId reads.
         */
        fun setArguments(orderStatusId: String) = Bundle().apply {
            putString("KEY_ORDER_STATUS", orderStatusId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.afl_fragment_buyer_order_list, container, false)
        // Registration is paired with unregisterEventBus in onDestroy, so changeAddress can
        // receive events only between those two callbacks.
        registerEventBus()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }


    /**
     * Each id starts a different screen from the host activity. Ids that match none of the three
     * branches do nothing.
     */
    override fun onActionClicked(view: View) {
        when(view?.id) {
            R.id.order_package_list_order_list -> {
                OrderPackageListActivity.start(requireActivity())
            }
            R.id.order_package_list_more_menu_all_products -> {
                MyAllProductsActivity.start(requireActivity())
            }
            R.id.order_package_list_more_menu_after_sale -> {
                startActivity(Intent(requireActivity(), ReturnGoodsListActivity::class.java))
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The search screen opens, and the item is still passed to the superclass.
            R.id.menu_search -> {
                AflBuyerOrderSearchActivity.start(requireActivity())
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on the main thread. A null URI from asUri launches nothing. Inside BuyerOrderListActivity
     * the host opens the detail itself, so nothing is launched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeAddress(event: ChangeAddressEvent) {
        if (activity is BuyerOrderListActivity) return
        DeepLinkContract.intentToBuyerOrderDetail(event.orderNo).asUri()?.launch()
    }
}
