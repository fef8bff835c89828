/*
 * Builds the evidence ticket selection screen as a tabbed pager. It reads two merchant flags from
 * OptUserService and keeps only the EvidenceProductType entries the merchant may see. It creates
 * one TicketSelectFragment per kept type, in enum order, and links the pager to the
 * SlidingTabLayout with those types' titles.
 */
package com.qualador.opt.udesk.ticketselect

import android.os.Bundle
import android.view.View

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.base.BaseLayoutFragment
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.orderselect.adapter.PjtPagerAdapter
import com.qualador.opt.user.OptUserService

import kotlinx.android.synthetic.main.fragment_udesk_ticket_select_tab.*

class EvidenceTicketSelectFragment : BaseLayoutFragment() {

    private val userService = ServiceManager.getService(OptUserService::class.java)

    override fun getLayoutId(): Int = R.layout.fragment_udesk_ticket_select_tab

    companion object {
        fun getInstance() = EvidenceTicketSelectFragment()
    }

    // For a merchant with neither flag set, the pop and helpsell types are dropped, leaving two
    // tabs: buyer and daipai.
    override fun initView(view: View?, bundle: Bundle?) {
        val merchantPop = userService.merchantProperties.isPop;
        val paipaiSupply = userService.merchantProperties.isPaipaiSupply;
        // The first filter removes pop unless the merchant is POP.
        val tabList = EvidenceProductType.values()
            .filter {
                var isShow = true
                if (!merchantPop && it == EvidenceProductType.pop) {
                    isShow = false
                }
                isShow
            }
        // The second filter removes helpsell unless the merchant is a paipai supplier; titles and
        // fragments both come from this list, so they stay index-aligned.
        val tabTitleList = tabList.filter {
            var isShow = true
            if (!paipaiSupply && it == EvidenceProductType.helpsell) {
                isShow = false
            }
            isShow
        }
        val titles = tabTitleList.map { it.tabTitle }.toTypedArray()
        val fragments = tabTitleList.map {
            TicketSelectFragment.getInstance(
                RNTicketTypeParam.EVIDENCE,
                it
            )
        }
        // A limit equal to the page count keeps every tab's fragment alive when switching tabs.
        view_pager_tab.offscreenPageLimit = fragments.size
        view_pager_tab.adapter = PjtPagerAdapter(childFragmentManager, fragments)
        // setViewPager runs after the adapter is set, so the tab layout sees the pages and titles.
        requireView().findViewById<SlidingTabLayout>(R.id.tab)
            .setViewPager(view_pager_tab, titles)
    }
}
