/*
 * Hosts five after-sale status pages in a ViewPager with a sliding tab strip. The starting tab and
 * the filter come from the "status" and "filterType" intent extras. The activity subscribes to
 * EventBus from onCreate until onDestroy and reacts to list-refresh events by refreshing only the
 * page on screen. Page fragments are kept in the adapter's list, so selection, guide and refresh
 * calls reach the same instances the pager shows.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.qualador.framelibrary.view.tablayout.SlidingTabLayout
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.ApplyAfterSaleListRefreshEvent
import com.qualador.opt.buyer.aftersalev1.enu.ReturnPageStatus
import com.qualador.opt.buyer.aftersalev1.fragment.IPagerContainer
import com.qualador.opt.buyer.aftersalev1.fragment.ReturnGoodsFragmentV2
import com.qualador.opt.optpublic.base.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReturnGoodsListActivity : BaseActivity(), IPagerContainer {

    /**
     * Lazily read. A missing intent or extra gives 0, which selects the first tab.
     */
    private val mStatus by lazy {
        intent?.getIntExtra("status", 0) ?: 0
    }

    private val mFilterType by lazy {
        intent?.getIntExtra("filterType", 0) ?: 0
    }

    private lateinit var pagerAdapter: MyFragmentPagerAdapter

    /**
     * Answers IPagerContainer with the pager's live selected index.
     */
    override val currentItem: Int
        get() = findViewById<ViewPager>(R.id.viewpager).currentItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_goods)
        // Registration happens before init() builds the pager, and unregistration in onDestroy
        // mirrors it before super.onDestroy().
        registerEventBus()
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_common_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_search) {
            ApplyAfterSaleSearchActivity.start(this)
        }
        // The search item opens the search screen and still falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun init() {
        // Only the first page gets a true flag, and only when mStatus is 0. The pages follow the
        // order of the titles below.
        val fragments: MutableList<Fragment> = mutableListOf(
            ReturnGoodsFragmentV2.newInstance(ReturnPageStatus.CAN_AFTER_SALE,
                true == (0 == mStatus)),
            ReturnGoodsFragmentV2.newInstance(ReturnPageStatus.REVIEWING),
            ReturnGoodsFragmentV2.newInstance(ReturnPageStatus.PENDING),
            ReturnGoodsFragmentV2.newInstance(ReturnPageStatus.AFTER_SALE_RESULT_SUCCESS),
            ReturnGoodsFragmentV2.newInstance(ReturnPageStatus.AFTER_SALE_RESULT_FAILED)
        )
        // After a restore the fragment manager already holds the pages under the adapter's tags;
        // use those instances so the list matches what the pager shows.
        for (i in fragments.indices) {
            supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:$i")
                ?.let { fragments[i] = it }
        }
        pagerAdapter = MyFragmentPagerAdapter(this, fragments)
        // With five pages, a limit of 4 on each side keeps every page alive whichever tab is
        // selected.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 4
        findViewById<ViewPager>(R.id.viewpager).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Only the first tab shows the guide. The fragment is looked up through
                    // currentItem, which at this point is the newly selected page.
                    if (position == 0) {
                        val fragment: Fragment = pagerAdapter.fragments[
                            findViewById<ViewPager>(R.id.viewpager).currentItem]
                        if (fragment is ReturnGoodsFragmentV2) {
                            fragment.showGuide()
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })
        val title = arrayOf("可售后", "审核中", "待处理", "售后成功", "售后失败")
        // Maps status to a tab: 0..2 stay as they are, and 3..5 move down one, so 2 and 3 both
        // open tab 2 and 5 opens tab 4. Values above 5 open tab 0. A negative value such as -1
        // gives -2.
        val subIndex = when {
            mStatus in 0..2 -> {
                mStatus
            }
            mStatus <= 5 -> {
                mStatus - 1
            }
            else -> {
                0
            }
        }
        // An index outside the titles, such as -2, leaves the pager on its first page and sets no
        // default sub-index.
        if (title.getOrNull(subIndex) != null) {
            findViewById<ViewPager>(R.id.viewpager).setCurrentItem(subIndex, false)
            val fragment: Fragment = pagerAdapter.fragments[subIndex]
            (fragment as ReturnGoodsFragmentV2).setDefSubIndex(mFilterType)
        }
        // Called after the adapter is attached, with one title per page.
        findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(
            findViewById<ViewPager>(R.id.viewpager), title)
    }

    /**
     * Serves the prepared fragment list as it is, so getItem returns the same instances that
     * init() and refreshData index into.
     */
    inner class MyFragmentPagerAdapter(fragmentActivity: FragmentActivity, val fragments: List<Fragment>) :
        FragmentPagerAdapter(fragmentActivity.supportFragmentManager) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

    }

    /**
     * Runs on the main thread and starts a swipe refresh only on the page currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ApplyAfterSaleListRefreshEvent) {
        val fragment: Fragment = pagerAdapter.fragments[
            findViewById<ViewPager>(R.id.viewpager).currentItem]
        if (fragment is ReturnGoodsFragmentV2) {
            fragment.startSwipeRefresh()
        }
    }
}
