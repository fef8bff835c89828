/*
 * Builds one DeliveryManagementFragment for each tab model, titles the page with tabName, and
 * gives each page a fragment ID taken from tabId.
 */
package com.qualador.opt.pop.delivery.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualador.opt.pop.delivery.models.DeliveryManagementTabModel
import com.qualador.opt.pop.delivery.ui.fragments.DeliveryManagementFragment

class DeliveryManagementPagerAdapter(fm: FragmentManager,
                                     private val tabs: List<DeliveryManagementTabModel>)
    : FragmentPagerAdapter(fm) {

    override fun getCount() = tabs.size

    override fun getItem(position: Int): Fragment = DeliveryManagementFragment.newInstance(tabs[position])

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].tabName

    // 以 tab id 作为 Fragment 的标识
    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter tags and reuses fragments by this ID, so two tabs with the same
        // tabId would share one fragment.
        return tabs[position].tabId.toLong()
    }
}
