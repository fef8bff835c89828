/*
 * Shows two product-list pages in a ViewPager with a tab strip, configured from intent extras that
 * the companion setArguments helpers build. onCreate registers for EventBus, styles the title bar
 * and builds the pages. After a 500 ms delay it loads each page, either from a preset filter or
 * with a first load, and picks the starting tab. Switching pages logs a tracking click and hides
 * the filters in both fragments. A ProductCountChangeEvent reloads every attached fragment through
 * the shared listFragments list.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.eventbus.ProductCountChangeEvent
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataLoadingMethod
import com.qualador.opt.optpublic.home.main.recyclerhome.page.HomeListFragment
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.luban.kernel.utils.dp2px

import kotlinx.android.synthetic.main.activity_search_filter.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索筛选页
 */
class SearchFilterActivity : BaseActivity() {

    /**
     * Read lazily on first use in loadProductList; it is null when the extra is absent, and the
     * first page then falls back to a plain first load.
     */
    private val beautyPresetFilter by lazy {
        intent?.getParcelableExtra<PresetFilterModel>(KEY_PRESET_BEAUTY)
    }
    private val noBeautyPresetFilter by lazy {
        intent?.getParcelableExtra<PresetFilterModel>(KEY_PRESET_NO_BEAUTY)
    }
    /**
     * Null when the page is opened without a keyword; initTitleBar then swaps the search box for a
     * centered bold title.
     */
    private val keywords by lazy {
        intent.getStringExtra(KEY_KEYWORDS)
    }
    /**
     * Defaults to -1 when the extra is absent, which makes loadProductList choose the tab from
     * which presets exist.
     */
    private val selectIndex by lazy {
        intent.getIntExtra(KEY_SELECT_INDEX, -1)
    }
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Filled once in initListPages; the adapter and loadProductList treat index 0 as the first tab
     * and index 1 as the second.
     */
    val listFragments: MutableList<HomeListFragment> = mutableListOf()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        registerEventBus()
        StatusBarUtils.setTransparentStatusBar(this)
        window.statusBarColor = Color.WHITE
        setContentView(R.layout.activity_search_filter)

        initView()
    }

    //region --method--

    private fun initView() {
        initTitleBar()
        initListPages()
        // Loading runs on the main looper 500 ms later, so the fragments are asked for data only
        // after onCreate has returned.
        handler.postDelayed({
            loadProductList()
        }, 500)
    }

    private fun initTitleBar() {
        if (keywords != null) {
            tv_search.text = keywords
        } else {
            tv_search.text = "一件起批"
            fl_search.background = null
            ll_search.background = ContextCompat.getDrawable(this, R.color.white)
            tv_search.apply {
                setTextColor(Color.parseColor("#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setTypeface(null, Typeface.BOLD)
                // Right padding of 46 dp shifts the centered text off the right edge.
                setPadding(0, 0, (46f).dp2px().toInt(), 0)
                gravity = Gravity.CENTER
                background = null
                setCompoundDrawables(null, null, null, null)
            }
        }
        iv_back.setOnClickListener { onBackPressed() }
    }

    private fun initListPages() {
        val fragments = supportFragmentManager.fragments
        // An empty fragment manager means a fresh start, so two new fragments are created;
        // otherwise the restored HomeListFragment instances are reused instead of adding
        // duplicates.
        if (fragments.isEmpty()) {
            listFragments.add(HomeListFragment.newInstance(true))
            listFragments.add(HomeListFragment.newInstance(false))
        } else {
            fragments.forEach {
                if (it is HomeListFragment) listFragments.add(it)
            }
        }
        val titles = arrayOf("拍货堂·靓机", "拍货堂·成色机")
        vp_product_list.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                // Indexes listFragments directly, so it must hold one fragment per title.
                override fun getItem(position: Int): HomeListFragment {
                    return listFragments[position]
                }

                override fun getCount(): Int {
                    return titles.size
                }
            }
        vp_product_list.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Any page change, including one set in code through currentItem, logs a tab click and
            // closes open filters on both pages.
            override fun onPageSelected(position: Int) {
                trackTabClick(tab_product_list, position)
                hideFilter()
            }
        })
        tab_product_list.setViewPager(vp_product_list, titles)
    }

    private fun loadProductList() {
        val listFragment1 = listFragments.getOrNull(0)
        val listFragment2 = listFragments.getOrNull(1)
        if (beautyPresetFilter != null) {
            // Each page is loaded independently: with a preset it loads by that preset, without
            // one it does a first load.
            listFragment1?.loadProductByPreset(beautyPresetFilter!!)
        } else {
            listFragment1?.loadProductList(RecyclerDataLoadingMethod.FIRST_LOADED)
        }
        if (noBeautyPresetFilter != null) {
            listFragment2?.loadProductByPreset(noBeautyPresetFilter!!)
        } else {
            listFragment2?.loadProductList(RecyclerDataLoadingMethod.FIRST_LOADED)
        }
        if (selectIndex >= 0) {
            // An explicit index wins and is capped at the last tab, e.g. 0 stays 0 while 5 becomes
            // 1.
            vp_product_list.currentItem = if (selectIndex <= 1) selectIndex else 1
        } else {
            // With no index, the second tab is chosen only when just the second preset is given;
            // both presets or neither open tab 0.
            if (beautyPresetFilter == null && noBeautyPresetFilter != null) {
                vp_product_list.currentItem = 1
            } else {
                vp_product_list.currentItem = 0
            }
        }
    }

    private fun refreshProductList() {
        listFragments.forEach {
            // Detached fragments are skipped so that only pages still in the pager reload.
            if (!it.isDetached) {
                it.loadProductList(RecyclerDataLoadingMethod.REFRESH_LOADED)
            }
        }
    }

    private fun trackTabClick(parent: View, position: Int) {
        // Maps the tab position to the label sent with the tracking event; positions other than 0
        // and 1 get a fallback label.
        val name = when (position) {
            0 -> "点击查看靓机"
            1 -> "点击查看非靓机"
            else -> "靓机"
        }
        SensorsDataTrackUtils2.trackCustomDefinedClick(parent, screenUrl, arrayOf(), name)
    }

    fun hideFilter() {
        listFragments.forEach {
            if (!it.isDetached) {
                it.hideFilter()
            }
        }
    }

    //endregion

    //region --event--

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductCountChange(event: ProductCountChangeEvent) {
        // Any count change reloads both lists in refresh mode instead of updating items in place.
        refreshProductList()
    }

    //endregion

    companion object {
        const val KEY_PRESET_BEAUTY = "KEY_PRESET_BEAUTY"
        const val KEY_PRESET_NO_BEAUTY = "KEY_PRESET_NO_BEAUTY"
        const val KEY_KEYWORDS = "KEY_KEYWORDS"
        const val KEY_SELECT_INDEX = "KEY_SELECT_INDEX"
        /**
         * A null model leaves its key out of the bundle, so the matching lazy property reads null
         * and that page does a plain first load.
         */
        fun setArguments(
            beautyModel: PresetFilterModel?,
            noBeautyModel: PresetFilterModel?
        ) = Bundle().apply {
            beautyModel?.let { putParcelable(KEY_PRESET_BEAUTY, it) }
            noBeautyModel?.let { putParcelable(KEY_PRESET_NO_BEAUTY, it) }
        }

        fun setArguments(keyword: String) = Bundle().apply {
            putString(KEY_KEYWORDS, keyword)
        }

        fun setArguments(selectIndex: Int) = Bundle().apply {
            putInt(KEY_SELECT_INDEX, selectIndex)
        }
    }
}
