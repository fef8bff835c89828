/*
 * Supplies one `BuyerOrderListFragment` page per status item, titled with its `statusName`. Each
 * fragment's reported total is forwarded to `updateOrderTotalNum` together with that page's
 * `statusId`, so the caller can match counts to tabs.
 */
package com.qualador.opt.buyer.orderlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BuyerOrderListPagerAdapter(private val orderStatusList: List<BuyerOrderStatusItem>,
                                 fm: FragmentManager,
                                 private val updateOrderTotalNum: (statusId: Int, totalNum: Int) -> Unit) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment, and the lambda captures `position`; for example, page 2
        // reporting 15 calls `updateOrderTotalNum(orderStatusList[2].statusId, 15)`.
        return BuyerOrderListFragment.newInstance(orderStatusList[position].statusId, orderStatusList[position].statusName, false).apply {
            updateOrderTotal = { total ->
                updateOrderTotalNum(orderStatusList[position].statusId, total)
            }
        }
    }

    override fun getCount(): Int {
        return orderStatusList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return orderStatusList[position].statusName
    }

}
