/*
 * Serves a tab pager with one MyTaskFragment per MyTaskItem, using the same index into tabs for
 * the page title, the fragment and the page count.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualador.opt.optpublic.home.main.taskcenter.model.MyTaskItem
import com.qualador.opt.optpublic.home.main.taskcenter.ui.MyTaskFragment

class MyTasksAdapter(fm: FragmentManager, val tabs: Array<MyTaskItem>) :
    FragmentPagerAdapter(fm) {
    /**
     * Built once at construction, so fragments[i] always belongs to tabs[i].
     */
    private val fragments: List<Fragment> =
        tabs.map { MyTaskFragment.newInstance(it) }

    override fun getPageTitle(index: Int): CharSequence? {
        return tabs[index].title
    }

    override fun getItem(index: Int): Fragment {
        return fragments[index]
    }

    override fun getCount(): Int {
        return tabs.size
    }
}
