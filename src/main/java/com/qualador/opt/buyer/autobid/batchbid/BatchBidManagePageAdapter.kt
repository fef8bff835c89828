/*
 * Turns each status item into one tab: a BatchBidManageFragment for that status and product,
 * titled with the status name.
 */
package com.qualador.opt.buyer.autobid.batchbid

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BatchBidManagePageAdapter(
    private val statusList: List<AutomaticBidStatusItem>,
    fm: FragmentManager,
    val productId: Int
) : FragmentPagerAdapter(fm) {
    /**
     * The position indexes statusList directly, so the tab order follows the activity's list
     * order.
     */
    override fun getItem(position: Int): Fragment =
        BatchBidManageFragment.newInstance(statusList.get(position).statusId, productId)

    override fun getCount(): Int = statusList.size

    override fun getPageTitle(position: Int): CharSequence {
        return statusList.get(position).statusName
    }
}
