/*
 * Shows two QR-code pages in a swipeable pager with a tab strip. Each title in mTitles is mapped
 * to a PJTQrCodeFragment of type 1 or 2, and the adapter serves those fragments by position.
 * initFragment must run before the adapter is attached, because getCount reads mTitles while
 * getItem reads fragments.
 */
package com.qualador.opt.optpublic.setting

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.android.synthetic.main.activity_pjtqr_code.*

class PJTQrCodeActivity : BaseActivity() {
    private val pagerAdapter = MyPagerAdapter(supportFragmentManager)
    private val fragments = mutableListOf<Fragment>()

    private var mTitles: ArrayList<String> = arrayListOf("APP", "公众号")

    private fun initFragment() {
        mTitles.forEach {
            // Each title must match one branch, or fragments ends up shorter than mTitles and the
            // positions no longer line up.
            when(it){
                "APP"->fragments.add(PJTQrCodeFragment.newInstance(1))
                "公众号"->fragments.add(PJTQrCodeFragment.newInstance(2))
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pjtqr_code)
        initFragment()
        this.viewPager.adapter = pagerAdapter
        // The tab strip takes its labels from the same mTitles array, so tab i names page i.
        this.tablayout.setViewPager(this.viewPager, mTitles.toTypedArray())
    }

    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return mTitles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }
}
