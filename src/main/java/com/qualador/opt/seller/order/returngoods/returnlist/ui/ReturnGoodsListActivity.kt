/*
 * Shows return-goods orders as four swipeable tabs, each backed by a ReturnGoodsListFragment built
 * for one ReturnStatusEnum status. onCreate sets the layout and then calls initView, which fills
 * the fragments list in the order of titles, hands it to the inner pager adapter, binds the tab
 * strip and picks the starting page from the intent's status. The adapter reads titles and
 * fragments by the same position, so the two lists must stay aligned. The menu's search item opens
 * ReturnGoodsSearchActivity.
 */
package com.qualador.opt.seller.order.returngoods.returnlist.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.returngoods.applyreturn.model.ReturnStatusEnum
import com.rensalia.tablayout.TabLayout

class ReturnGoodsListActivity : BaseActivity() {
    private val titles = arrayListOf("全部", "待退货", "已退货", "已取消")
    private val fragments = ArrayList<Fragment>()

    /**
     * Read once on first access; when the intent has no such extra the value is 0.
     */
    private val returnStatus: Int by lazy {
        intent.getIntExtra("KEY_RETURN_STATUS", 0)
    }

    companion object {
        /**
         * Builds the extras for a launching intent, under the same key that returnStatus reads.
         */
        fun setArguments(returnStatus: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt("KEY_RETURN_STATUS", returnStatus)
            return bundle
        }
    }

    private fun initView() {

        // Fragments are added in titles order so that tab position i shows fragments[i]; a title
        // with no matching branch would add nothing and shift later pages.
        titles.forEach {
            when (it) {
                "待退货" -> {
                    // A missing case entry yields an empty string, which is still passed as the
                    // fragment's third argument.
                    val caseValue = OptCaseManager.getKeyValue("opt_returnList_returning_ios_android")?.value
                            ?: ""
                    fragments.add(ReturnGoodsListFragment.newInstance(ReturnStatusEnum.WAIT_RETURN.status, false,caseValue))
                }
                "已退货" -> {
                    fragments.add(ReturnGoodsListFragment.newInstance(ReturnStatusEnum.HAD_RETURN.status))
                }
                "已取消" -> {
                    fragments.add(ReturnGoodsListFragment.newInstance(ReturnStatusEnum.HAD_CANCEL.status))
                }
                "全部" -> {
                    fragments.add(ReturnGoodsListFragment.newInstance(ReturnStatusEnum.ALL_RETURN.status))
                }

            }
        }

        val adapter = OrderListPagerAdapter(supportFragmentManager)
        val viewpager = findViewById<ViewPager>(R.id.view_pager)
        viewpager.adapter = adapter
        // With four pages, a limit of 4 keeps every tab's fragment alive while swiping.
        viewpager.offscreenPageLimit = 4

        val tabLayout = findViewById<TabLayout>(R.id.sliding_tab_layout)
        tabLayout.setViewPager(viewpager,titles.toTypedArray())

        // Only ALL_RETURN selects position 0; any other value, such as HAD_CANCEL, selects
        // position 1.
        if (returnStatus ==ReturnStatusEnum.ALL_RETURN.status){
            viewpager.setCurrentItem(0,true)
        } else {
            viewpager.setCurrentItem(1,true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_goods_list_v2)
        initView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.seller_menu_product_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_search) {
            startActivity(Intent(this, ReturnGoodsSearchActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }


    inner class OrderListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = fragments.size

        /**
         * Returns the prebuilt instance from fragments instead of creating a new one.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

}
