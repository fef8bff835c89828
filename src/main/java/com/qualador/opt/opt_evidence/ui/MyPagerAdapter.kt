/*
 * Supplies a fixed two-page set of recording fragments to a view pager, with each tab title taken
 * from a parallel list at the same index.
 */
package com.qualador.opt.opt_evidence.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualador.opt.opt_evidence.ui.recordmethod.CollaborateRecordFragment
import com.qualador.opt.opt_evidence.ui.recordmethod.NativeRecordFragment

internal class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Both fragments are built once with the adapter, so getItem returns the same instance for a
     * position every time.
     */
    private val fragments = arrayListOf<Fragment>(NativeRecordFragment(), CollaborateRecordFragment())
    private val titles = arrayListOf("本机录制","协同录制")

    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
