/*
 * Shows the buyer's order list as pages in a ViewPager, with a back button, search entry points
 * and a more-menu. `onCreate` reads the status from the intent extra "KEY_ORDER_STATUS" and builds
 * an `AllGoodsOrderListFragment` for it. That fragment becomes the pager's single page, and the
 * first tab is hidden. The event bus is registered in `onCreate` and unregistered in `onDestroy`,
 * so `changeAddress` only receives events while the activity exists. Each `ChangeAddressEvent`
 * opens the detail deep link for the event's order.
 */
package com.qualador.opt.buyer.orderlist

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsListActivity
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageListActivity
import com.qualador.opt.buyer.orderpackage.widgets.OrderPackageMoreMenuPopupWindow
import com.qualador.opt.buyer.orderproduct.ui.MyAllProductsActivity
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.ChangeAddressEvent
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

import kotlinx.android.synthetic.main.activity_buyer_order_list_fragment.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyerOrderListActivity : BaseActivity(), OrderPackageMoreMenuPopupWindow.OnMoreMenuActionClickedListener {
    private var aflFragment: AllGoodsOrderListFragment? = null
    private var listFragment: MutableList<BaseFragment>? = null
    private var adapter: AflBuyerPagerAdapter? = null
    /**
     * Read lazily on first use in `onCreate`, after the intent is available; it falls back to "-1"
     * when the extra is missing.
     */
    private val orderStatusId: String by lazy {
        intent.getStringExtra("KEY_ORDER_STATUS") ?: "-1"
    }

    /**
     * Dispatches more-menu clicks by view id to the order package list, all products or after-sale
     * returns screen; any other id does nothing.
     */
    override fun onActionClicked(viewI: View) {
        when (viewI?.id) {
            R.id.order_package_list_order_list -> OrderPackageListActivity.start(this)
            R.id.order_package_list_more_menu_all_products -> MyAllProductsActivity.start(this)
            R.id.order_package_list_more_menu_after_sale -> startActivity(Intent(this, ReturnGoodsListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buyer_order_list_fragment)
        listFragment = ArrayList()
        aflFragment = AllGoodsOrderListFragment().apply {
            // Status "40" is swapped for the AFL_PENDING id; any other value, including the "-1"
            // default, is passed on unchanged.
            arguments = AllGoodsOrderListFragment.setArguments(if (orderStatusId == "40") BuyerOrderListStatusEnum.AFL_PENDING.id.toString() else orderStatusId)
        }
        adapter = AflBuyerPagerAdapter(supportFragmentManager, listFragment!!)
        vpPager.adapter = adapter
        vpPager.offscreenPageLimit = listFragment!!.size
        // Must stay paired with `unregisterEventBus` in `onDestroy`, otherwise `changeAddress`
        // stops receiving events or keeps receiving them after destruction.
        registerEventBus()
        vpPager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    // Page 0 gets the highlighted background on `tv_qkzq`; any other position
                    // moves the highlight to `tv_flzc` and resets `tv_qkzq`.
                    override fun onPageSelected(position: Int) {
                        if (position == 0) {
                            tv_qkzq.setBackgroundResource(R.drawable.ic_order_ist_tab)
                            tv_flzc.setBackgroundResource(R.drawable.shape_white_mine_bg)
                        } else {
                            tv_flzc.setBackgroundResource(R.drawable.ic_order_ist_tab)
                            tv_qkzq.setBackgroundResource(R.drawable.shape_white_mine_bg)
                        }
                    }

                })
        tv_qkzq.setOnClickListener { vpPager.currentItem = 0 }
        tv_flzc.setOnClickListener { vpPager.currentItem = 1 }
        iv_search.setOnClickListener {
            AflBuyerOrderSearchActivity.start(this)
        }
        iv_back.setOnClickListener { finish() }
        // The list is refilled with the one fragment and the adapter is notified, so after this
        // the pager holds exactly one page.
        listFragment?.clear()
        listFragment?.add(aflFragment!!)
        adapter?.notifyDataSetChanged()
        // Hiding `tv_qkzq` and clearing both backgrounds leaves no visible tab highlight for the
        // single page.
        tv_qkzq.visibility = View.GONE
        tv_flzc.background = null
        ll_title.background = null
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_common_search, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * The search item opens the same screen as `iv_search`; the selection is still passed to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_search) {
            AflBuyerOrderSearchActivity.start(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Delivered on the main thread; the deep link is launched only when `asUri` returns a non-null
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeAddress(event: ChangeAddressEvent) {
        DeepLinkContract.intentToBuyerOrderDetail(event.orderNo).asUri()?.launch()
    }

    companion object {

        /**
         * Puts the status under "KEY_ORDER_STATUS", the same key `orderStatusId` reads from the
         * intent extras.
         */
        fun setArguments(orderStatusId: String): Bundle {
            return Bundle().apply {
                putString("KEY_ORDER_STATUS", orderStatusId)
            }
        }
    }
}
