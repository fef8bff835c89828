/*
 * Hosts the wait-confirm product list, which can also be reached through its route. An int extra
 * picks the POP or OPT type, and that type drives the fragment, the toolbar title and every
 * analytics label. One tab, backed by WaitBidFragment, sits in a ViewPager; analytics run on
 * create and on each tab selection. The search menu opens SearchFragment through LubanSearch,
 * passing the type and the current page index back in a bundle.
 */
package com.qualador.opt.pop.product.productlist.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.qualador.opt.optpublic.LubanSearch
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.unifyroute.OptRoute
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.ui.bidding.SearchFragment
import com.qualador.opt.pop.product.productlist.vm.PopConfirmViewModelV2
import com.qualador.opt.seller.order.waitconfirm.vm.WaitConfirmViewModel
import com.rensalia.tablayout.TabLayout

@OptRoute(route = ["phtapp://seller/waitConfirm"])
class ProductUnconfirmedActivity : BaseActivity() {

    /**
     * Extra 0 gives POP and 1 gives OPT. Any other value gives POP, as does missing extras; for
     * example 5 or no extras both give POP.
     */
    private val unconfirmedType by lazy {
        when (intent?.extras?.getInt(UNCONFIRMED)) {
            0 -> WaitConfirmType.POP
            1 -> WaitConfirmType.OPT
            else -> WaitConfirmType.POP
        }
    }


    private val biddingViewModel by lazy { ViewModelProvider(this).get(PopConfirmViewModelV2::class.java) }
    private val optBiddingViewModel by lazy { ViewModelProvider(this).get(WaitConfirmViewModel::class.java) }


    /**
     * Lazy, so reading supplyOrderNo, which is declared later, is fine; it is first used in
     * onCreate.
     */
    private val biddingFragment by lazy { WaitBidFragment.newInstance(unconfirmedType, supplyOrderNo) }

    /**
     * An absent order number becomes an empty string before it reaches the fragment.
     */
    private val supplyOrderNo by lazy { intent?.extras?.getString("SUPPLY_ORDER_NO") ?: "" }


    /**
     * Must stay index-aligned with the fragments list: trackScreen reads titles[position], so a
     * page without a title would throw.
     */
    private val titles: ArrayList<String> by lazy {
        arrayListOf(
                resources.getString(R.string.shangpai_tab_title)
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_wait_confirm)
        // Page order is list order, so biddingFragment is page 0, which trackScreen treats
        // specially.
        val fragments = mutableListOf<Fragment>()
        fragments.add(biddingFragment)

        // The page is tracked under the class's simple name.
        trackSensor(ProductUnconfirmedActivity::class.java.simpleName)

        findViewById<ViewPager>(R.id.unconformed_products_vp).adapter = ProductAdapter(fragments, supportFragmentManager)
        findViewById<ViewPager>(R.id.unconformed_products_vp).offscreenPageLimit = 1
        findViewById<TabLayout>(R.id.sliding_tab_layout).run {
            // The tab strip takes its tab names from titles, so its tab count follows that list
            // rather than the adapter.
            setViewPager(this@ProductUnconfirmedActivity.findViewById<ViewPager>(R.id.unconformed_products_vp), titles.toTypedArray())
            setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTagSelected(position: Int) {
                    trackScreen(position)
                }

            })
        }
        findViewById<ViewPager>(R.id.unconformed_products_vp).currentItem = 0
        // The first page is tracked directly, because the listener above only fires on tab
        // selections.
        trackScreen(findViewById<ViewPager>(R.id.unconformed_products_vp).currentItem)
    }

    /**
     * Every position sends a SensorSet.track event labelled with the type's string followed by the
     * tab title, under the canonical class name plus "_" plus the type. Position 0 also reports
     * the bidding fragment's screen name.
     */
    private fun trackScreen(position: Int) {
        if (position == 0) {
            SensorSet.trackPopWaitConfirmProduct(findViewById<TabLayout>(R.id.sliding_tab_layout), titles, position, biddingFragment.getScreenName())
        }
        SensorSet.track(findViewById<TabLayout>(R.id.sliding_tab_layout), "${unconfirmedType}${titles[position]}", "${ProductUnconfirmedActivity::class.java.canonicalName}_$unconfirmedType")
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return super.onMenuOpened(featureId, menu)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate so the toolbar exists; any type other than POP or OPT leaves an
        // empty title.
        getPjtToolbar()?.setTitle(when (unconfirmedType) {
            WaitConfirmType.POP -> resources.getString(R.string.pop_product_wait_confirm_title)
            WaitConfirmType.OPT -> resources.getString(R.string.opt_product_wait_confirm_title)
            else -> ""
        })
    }

    /**
     * Returning true makes the inflated search item visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.wait_confirm_list_menu_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.pop_menu_search -> {
                getPjtToolbar()?.run {
                    SensorSet.trackOptSearch(this, "${ProductUnconfirmedActivity::class.java.canonicalName}_$unconfirmedType")
                }
                LubanSearch.startSearch(this,
                        SearchFragment::class.java,
                        Bundle().apply {
                            // Encodes the type back to 0 or 1, the same mapping unconfirmedType
                            // reads, so the search screen sees a matching value; OPT and any other
                            // type become 1.
                            putInt(UNCONFIRMED, when (unconfirmedType) {
                                WaitConfirmType.POP -> 0
                                else -> 1
                            })
                            // Passes the current page index, which is 0 with the single tab.
                            putInt("select_index", findViewById<ViewPager>(R.id.unconformed_products_vp).currentItem)
                        },
                        "请输入物品编号/IMEI号后四位查询", "搜索",
                        showBackButton = false)
            }
        }
        // Every item, including search, still goes to the superclass handler.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Serves pages from a prebuilt list. FragmentPagerAdapter calls getItem only when its
     * FragmentManager has no fragment for that position, so a restored fragment can be used
     * instead of the list entry.
     */
    class ProductAdapter(val fragments: List<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position)
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * Combines the pairs from SensorsPublishExt, built from this intent, with the type's reqType
     * as productType and the type's string as business_type.
     */
    private fun trackSensor(screenType: String) {
        SensorsDataTrackUtils2.trackCustomDefinedPage(screenType,
                *SensorsPublishExt.createSensorPublishExt(true, intent).toTypedArray(),
                "productType" to unconfirmedType.reqType.toString(),
                "business_type" to unconfirmedType.toString()
        )
    }

    companion object {
        /**
         * The same key is used both to read the type and to write it into the search bundle.
         */
        private const val UNCONFIRMED = "UNCONFIRMED"
    }

}
