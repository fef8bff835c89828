/*
 * Hosts three PopReturnProductFragment pages in a ViewPager. All pages share the batchNumber extra
 * and differ only in weightTag: none, 1 and 0. Tabs titled for these three states are bound to the
 * pager, and an optional "index" extra chooses the starting page. Each page change sends a
 * tracking event named after the selected tab.
 */
package com.qualador.opt.pop.product.productlist.ui.returning

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.pop.R
import com.rensalia.tablayout.TabLayout

class PopReturnProductListActivity : BaseActivity() {
    companion object

    private val defaultIndex by lazy {
        // A missing or non-numeric extra falls back to 0, the unfiltered page.
        intent?.getStringExtra("index")?.toIntOrNull() ?: 0
    }
    
    private val batchNumber by lazy { 
        intent?.getStringExtra("batchNumber")
    }
    
    /**
     * The order matters: positions 0, 1 and 2 must match the tab titles and the tracking labels in
     * onPageSelected.
     */
    private fun createFragments(): List<Fragment> {
        return listOf(
            PopReturnProductFragment.newInstance(null, batchNumber),
            PopReturnProductFragment.newInstance(1, batchNumber),
            PopReturnProductFragment.newInstance(0, batchNumber)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_returning_detail)
        val flowers = createFragments()
        
        val productsAdapter = ReturningFragmentAdapter(supportFragmentManager, flowers)
        findViewById<ViewPager>(R.id.product_view_pager).apply {
            adapter = productsAdapter
            offscreenPageLimit = 0
        }

        //只有一个状态不显示页签
        if (flowers.size > 1)
            findViewById<TabLayout>(R.id.sliding_tab_layout)
                .setViewPager(findViewById(R.id.product_view_pager), arrayOf("全部", "计入退货", "不计退货"))

        // Out-of-range values such as 3 or -1 are ignored, and the pager stays on page 0.
        if (defaultIndex in 0 until flowers.size)
            findViewById<ViewPager>(R.id.product_view_pager).setCurrentItem(defaultIndex, false)

        findViewById<ViewPager>(R.id.product_view_pager).offscreenPageLimit = 0
        findViewById<ViewPager>(R.id.product_view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    findViewById(R.id.product_view_pager), arrayOf(), if (position == 1) "筛选计入退货" else if (position == 2) "筛选不计退货" else "全部")
            }

        })
        // Records the first page once at start, because the listener is added afterwards and
        // reports only later selections.
        SensorsDataTrackUtils2.trackCustomDefinedClick(findViewById(R.id.product_view_pager), arrayOf(), "全部")
    }
}
