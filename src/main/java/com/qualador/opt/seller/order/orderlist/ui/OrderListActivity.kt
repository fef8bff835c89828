/*
 * Shows a seller's orders in six status tabs, one fragment per tab, and lets the user filter them
 * by a creation-date range. initView builds the fragments in the same order as titles and wires
 * the pager, the tab strip and the page listener. It then opens the tab chosen by the launch extra
 * and bolds that tab's title. The date filter is picked in SelectBillDateActivity and comes back
 * through onActivityResult, which updates the shared req object and posts it on EventBus so the
 * list fragments can reload.
 */
package com.qualador.opt.seller.order.orderlist.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.view.tablayout.SlidingTabLayout
import com.qualador.framelibrary.view.tablayout.listener.OnTabSelectListener
import com.qualador.opt.net.enums.OrderStatusEnum
import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.date.SelectBillDateActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RefreshOrderListEvent
import kotlinx.android.synthetic.main.activity_order_list_v2.*
import org.greenrobot.eventbus.EventBus

class OrderListActivity : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener, OnTabSelectListener {

    /**
     * The position in this list is the tab index. The pager adapter reads titles[position] next to
     * fragments[position], and initView's when branches and the hard-coded indices 1 to 3 depend
     * on this order.
     */
    private val titles = arrayListOf("全部","待发货","待收货","已收货","已取消","已完成")


    /**
     * Filled only by initView and kept parallel to titles. A title with no matching when branch
     * would add no fragment and shift every later index.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Read once from the launch intent under the key that setArguments writes. It defaults to 0
     * when the extra is absent, and any unmatched value opens the first tab.
     */
    private val orderTypeEnum by lazy {
        intent.getIntExtra("KEY_FIRST_PAGE_FLAG", 0)
    }

    /**
     * A single request object, reused and mutated by every date-filter result and posted as the
     * same instance each time.
     */
    private val req by lazy { OrderListModelReq() }


    //初始化tab
    private fun initView() {
        titles.forEach {
            when(it){
                "待发货"->fragments.add(WaitDeliveryOrderListFragment.newInstance(OrderStatusEnum.STATUS_WAIT_DELIVERY.status))
                "待收货"->{
                    // The waiting-for-receipt tab gets a server-side case value. A null or empty
                    // value falls back to an empty string, so the fragment always receives a
                    // non-null string.
                    val diffValue = OptCaseManager.getKeyValue("opt_orderList_chargeGoods_ios_android")?.value

                    if(diffValue!= null && diffValue.isNotEmpty()){
                        fragments.add(OrderListFragment.newInstance(OrderStatusEnum.STATUS_WAIT_RECEIVE.status,true, diffValue))
                    }else{
                        fragments.add(OrderListFragment.newInstance(OrderStatusEnum.STATUS_WAIT_RECEIVE.status,true, ""))
                    }
                }
                "已收货"-> fragments.add(OrderListFragment.newInstance(OrderStatusEnum.STATUS_RECEIVE.status))
                "已取消"->fragments.add(OrderListFragment.newInstance(OrderStatusEnum.STATUS_CANCELLED.status))
                "已完成"->fragments.add(OrderListFragment.newInstance(OrderStatusEnum.STATUS_COMPLETED.status))
                "全部"->fragments.add(OrderListFragment.newInstance(OrderStatusEnum.STATUS_ALL.status))
            }
        }
        val adapter = OrderListPagerAdapter(supportFragmentManager)
        view_pager.adapter = adapter
        sliding_tab_layout.setViewPager(view_pager)
        sliding_tab_layout.setOnTabSelectListener(this)
        // The page listener is attached before setCurrentItem so that a jump to tabs 1 to 3 also
        // runs onPageSelected.
        view_pager.addOnPageChangeListener(this)
        // Maps the launch status to a tab: wait delivery goes to 1, wait receive to 2, received to
        // 3, anything else to 0. The explicit bold is still needed for tab 0, because the pager is
        // already there and fires no page change.
        when (orderTypeEnum) {
            OrderStatusEnum.STATUS_WAIT_DELIVERY.status -> {
                view_pager.setCurrentItem(1, true)
                sliding_tab_layout.getTitleView(1).setTypeface(null,Typeface.BOLD)
            }
            OrderStatusEnum.STATUS_WAIT_RECEIVE.status -> {
                view_pager.setCurrentItem(2, true)
                sliding_tab_layout.getTitleView(2).setTypeface(null,Typeface.BOLD)
            }
            OrderStatusEnum.STATUS_RECEIVE.status -> {
                view_pager.setCurrentItem(3, true)
                sliding_tab_layout.getTitleView(3).setTypeface(null,Typeface.BOLD)
            }
            else -> {
                view_pager.setCurrentItem(0, true)
                sliding_tab_layout.getTitleView(0).setTypeface(null,Typeface.BOLD)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks the result code, not the request code. SelectBillDateActivity is expected to
        // finish with 1001, the same number used as the request code in onClick.
        if(resultCode == 1001){
            // A missing intent or missing extra becomes 0L, so the !! below cannot meet a null.
            req.startCreateTime = data?.getLongExtra("START_TIME_CODE", 0L) ?: 0L
            req.endCreateTime = data?.getLongExtra("END_TIME_CODE", 0L) ?: 0L
            start_time_tv.text = req.startCreateTime!!.formatToDate("yy-MM-dd").toString()
            end_time_tv.text = req.endCreateTime!!.formatToDate("yy-MM-dd").toString()
            time_filter_img.gone()
            // Both times zero means the range was cleared. For example, START_TIME_CODE=0 and
            // END_TIME_CODE=0 bring back the filter icon, empty the labels and null the range in
            // req. If only one side is 0, it stays 0 and is still formatted.
            if(req.startCreateTime==0L && req.endCreateTime==0L){
                time_filter_img.visible()
                start_time_tv.text = ""
                end_time_tv.text = ""
                req.startCreateTime = null
                req.endCreateTime = null
            }

            // Posted whether the range was set or cleared, so listeners reload with the current
            // req.
            EventBus.getDefault().post(RefreshOrderListEvent(req))

        }
    }


    companion object {

        /**
         * Builds the extras that orderTypeEnum reads. Pass an OrderStatusEnum status to choose the
         * first tab.
         */
        fun setArguments(orderTypeEnum: Int): Bundle {
            return Bundle().apply {
                putInt("KEY_FIRST_PAGE_FLAG", orderTypeEnum)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list_v2)
        tool_bar_middle_tv.text = "我的代拍单"
        tool_bar_left_img.setOnClickListener(this)
        time_filter_layout.setOnClickListener(this)
        tool_bar_right_img.setOnClickListener(this)
        initView()


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.time_filter_layout -> {
                SensorSet.trackOrderFilterClick(time_filter_layout)
                // The request code 1001 matches the result code that onActivityResult checks.
                startActivityForResult(
                    Intent(
                        this,
                        SelectBillDateActivity::class.java
                    ), 1001
                )
            }
            R.id.tool_bar_left_img -> {
                onBackPressed()
            }
            R.id.tool_bar_right_img -> {
                SensorSet.trackSearchOrder(tool_bar_right_img)
                OrderListSearchActivity.startSearch(this)
            }
        }
    }


    /**
     * Serves the activity's own lists, so the page count and titles always follow fragments and
     * titles.
     */
    inner class OrderListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return this@OrderListActivity.fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return this@OrderListActivity.fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Bolds only the selected title and resets every other one. It loops over fragments.size, so
     * the tab strip must have at least that many title views.
     */
    override fun onPageSelected(position: Int) {
        for (i in 0 until fragments.size){
            if (i == position) {
                sliding_tab_layout.getTitleView(i).setTypeface(null,Typeface.BOLD)
            } else {
                sliding_tab_layout.getTitleView(i).setTypeface(null,Typeface.NORMAL)
            }
        }
    }

    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
    }
}
