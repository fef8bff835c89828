/*
 * Pages through the fragment's list fragments, taking the page count from the titles array.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeListPagerAdapter(
    private val titles: Array<String>,
    private val fragment: RecyclerHomeFragmentV2,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): HomeListFragment {
        // listFragments needs at least titles.size entries, or this index throws for the higher
        // positions.
        return fragment.listFragments[position]
    }

    override fun getCount(): Int {
        return titles.size
    }
}
