/*
 * Supplies one list fragment per StatusItem, in list order, and every fragment shares the same
 * typeId. Page titles come from the same list, so pages and titles stay aligned.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.v

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.qualador.opt.seller.receivedquote.receivedquotelist.StatusItem

class ReceivedQuotePageAdapter(
    private val typeId: Int,
    private val statusList: List<StatusItem>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return statusList.size
    }

    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // the arguments are fixed when the fragment is first created.
        return ReceivedQuoteListFragment.newInstance(typeId, statusList[position].statusId)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return statusList[position].statusName
    }
}
