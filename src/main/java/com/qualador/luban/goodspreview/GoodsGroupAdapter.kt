/*
 * An outer pager whose pages are goods groups. Each group is inflated with an inner ViewPager of
 * pictures, a TabLayout of picture tags and a position indicator. setGroupView wires these
 * together: selecting a tab jumps the inner pager to the first picture with that tag, and paging
 * updates the indicator, the tab scroll position and mIndexCache. That cache is shared with
 * getCurPicture, and it reopens a rebuilt group at its last picture. Players are paused everywhere
 * except the current inner page and resumed there, either once inner paging goes idle or when
 * onSelected is called.
 */
package com.qualador.luban.goodspreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.qualador.luban.playerview.ui.PlayerView
import com.google.android.material.tabs.TabLayout

class GoodsGroupAdapter(
    private val dataList: List<GoodsGroupModel.Data>,
    private val getDetailIndex: ((Int) -> Int)?
) : PagerAdapter() {
    private var mOnSelectPictureCallback: ((PicturesModel.Picture) -> Unit)? = null

    /**
     * Maps an outer group position to the last inner picture index selected in it. It is filled
     * only by onPageSelected, and it takes precedence over getDetailIndex when a group is rebuilt.
     */
    private var mIndexCache = hashMapOf<Int, Int>()

    /**
     * Set by setPrimaryItem, so it is null until the outer pager first reports a primary item.
     */
    private var mCurrentGroup: View? = null

    val currentGroup: View?
        get() = mCurrentGroup

    /**
     * Shows "current/total" text, e.g. position 2 of 5 pictures gives "3/5". Scrolls the tab strip
     * to the tab whose text equals the picture's tag, or hides the strip when nothing matches,
     * such as an untagged picture or a group with no tabs. An out-of-range position leaves every
     * view unchanged.
     */
    private fun setCurDesc(imageIndicator: FrameLayout, list: List<PicturesModel.Picture>, position: Int) {
        if (position >= list.size) {
            return
        }
        val tableLayout = imageIndicator.findViewById<TabLayout>(R.id.image_type)
        val index = imageIndicator.findViewById<TextView>(R.id.tv_indicator)
        val picture = list[position]
        val total = list.size
        val current = position + 1
        index.text = "$current/$total"
        val tabCount = tableLayout.tabCount
        var sizeTab = -1
        for (i in 0 until tabCount) {
            val sequence = tableLayout.getTabAt(i)?.text
            if (picture.tag != null && sequence == picture.tag) {
                sizeTab = i
                break
            }
        }
        if (sizeTab == -1) {
            tableLayout.visibility = View.INVISIBLE
        } else {
            tableLayout.setScrollPosition(sizeTab, 0f, true)
            tableLayout.visibility = View.VISIBLE
        }
    }

    // Recursively pauses every playing player in the group except the current page.
    private fun pauseOtherVideo(currentPage: View?, group: ViewGroup) {
        (0..group.childCount).forEach {
            val child = group.getChildAt(it)
            // return@forEach skips only the current page's subtree; its sibling children are still
            // visited.
            if (child == currentPage) return@forEach
            if (child is PlayerView && child.isPlaying()) {
                child.pause()
            } else if (child is ViewGroup) {
                pauseOtherVideo(currentPage, child)
            }
        }
    }

    private fun setGroupView(position: Int, group: View) {
        val data = dataList[position]
        val pictures = data.pictures

        // Collects distinct non-null tags in order of first appearance, e.g. tags [A, A, B, null]
        // give [A, B].
        val titles = mutableListOf<String>()
        pictures.forEach {
            it.tag.let { title ->
                if (!titles.contains(title) && title != null) {
                    titles.add(title)
                }
            }
        }

        val tabLayout = group.findViewById<TabLayout>(R.id.image_type)
        // Tabs are added only for two or more distinct tags; otherwise the strip stays empty, and
        // setCurDesc hides it.
        if (titles.size > 1) {
            titles.forEach { title ->
                tabLayout.addTab(tabLayout.newTab().setText(title))
            }
        }

        val viewPager = group.findViewById<ViewPager>(R.id.vp_goods)
        val imageIndicator = group.findViewById<FrameLayout>(R.id.fl_indicator)
        viewPager?.adapter = GoodsDetailAdapter(dataList.size <= 1, pictures)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The pause and resume run on a later turn of the message queue, after this
                    // idle callback has returned.
                    viewPager.post {
                        val adapter = viewPager.adapter as GoodsDetailAdapter
                        val currentPage = adapter.currentPage
                        pauseOtherVideo(currentPage, viewPager)
                        resumeVideo(adapter.currentPage)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(index: Int) {
                // position here is the outer group captured by the closure, while index is the
                // inner picture.
                mIndexCache[position] = index
                setCurDesc(imageIndicator, pictures, index)
                if (index < pictures.size) {
                    pictures[index].also {
                        mOnSelectPictureCallback?.invoke(it)
                    }
                }
            }
        })

        // The start index comes from the cache first, then from getDetailIndex, then falls back to
        // 0.
        val cachePosition = if (mIndexCache.contains(position)) {
            mIndexCache[position] ?: 0
        } else {
            getDetailIndex?.invoke(position) ?: 0
        }
        // For a valid nonzero index, moving the pager relies on the listener above to update the
        // indicator. For 0 or an out-of-range value, e.g. 7 with 5 pictures, the pager stays at 0,
        // and setCurDesc is called directly, returning early when out of range.
        if (pictures.size > cachePosition && cachePosition > 0) {
            viewPager?.currentItem = cachePosition
        } else {
            setCurDesc(imageIndicator, pictures, cachePosition)
        }
        // The listener is attached after addTab, so the automatic selection of the first tab
        // neither moves the pager nor reaches GoodsTracker.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                viewPager.setCurrentItem(pictures.indexOfFirst { it.tag == tab?.text }, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Reports the tab's view and text to every GoodsTracker observer.
                    GoodsTracker.notifyEvent(it.view, it.text.toString())
                }
                viewPager.setCurrentItem(pictures.indexOfFirst { it.tag == tab?.text }, false)
            }
        })
    }

    /**
     * A group never paged inside falls back to index 0 rather than to getDetailIndex. Returns null
     * for an out-of-range group or picture index.
     */
    fun getCurPicture(position: Int): PicturesModel.Picture? {
        val data = dataList.getOrNull(position)
        val index = mIndexCache[position] ?: 0
        return data?.pictures?.getOrNull(index)
    }

    override fun getCount(): Int = dataList.size

    /**
     * Pages are the inflated views themselves, the same objects that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    /**
     * Each call inflates a fresh group and adds new tabs and listeners; only mIndexCache carries
     * the picture index across destroy and re-instantiation.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.activity_goods_view, container, false)
        setGroupView(position, view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        mCurrentGroup = any as View
    }

    /**
     * Pauses players in viewGroup other than the current inner page, then resumes players inside
     * that page. Does nothing if no primary group has been set or the group has no inner pager.
     */
    fun onSelected(viewGroup: ViewGroup) {
        val viewPager = currentGroup?.findViewById<ViewPager>(R.id.vp_goods)
        if (viewPager != null) {
            val detailAdapter = viewPager.adapter as GoodsDetailAdapter
            val detailView = detailAdapter.currentPage
            pauseOtherVideo(detailView, viewGroup)
            resumeVideo(detailView)
        }
    }

    /**
     * A PlayerView that is not playing is resumed and brought on top. A ViewGroup is searched
     * through its children.
     */
    private fun resumeVideo(currentPage: View?) {
        when (currentPage) {
            is PlayerView -> {
                if (currentPage.isPlaying().not()) {
                    currentPage.resume()
                    currentPage.setZOrderOnTop()
                }
            }

            is ViewGroup -> {
                (0..currentPage.childCount).forEach {
                    resumeVideo(currentPage.getChildAt(it))
                }
            }
        }
    }

    /**
     * True when the current group's inner pager shows its last picture, e.g. item 4 with count 5.
     * False when there is no current group.
     */
    fun isLastDetailItem(): Boolean {
        val viewPager = currentGroup?.findViewById<ViewPager>(R.id.vp_goods)
        return if (viewPager == null) {
            false
        } else {
            val adapter = viewPager.adapter as GoodsDetailAdapter
            val item = viewPager.currentItem
            val count = adapter.count
            item == count - 1
        }
    }

    /**
     * Only one callback is kept, and each call replaces it; onPageSelected invokes it with the
     * newly shown picture.
     */
    fun setOnSelectPictureCallback(onSelectPictureCallback: (PicturesModel.Picture) -> Unit) {
        this.mOnSelectPictureCallback = onSelectPictureCallback
    }
}
