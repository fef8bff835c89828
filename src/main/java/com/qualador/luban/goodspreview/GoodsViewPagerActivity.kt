/*
 * Shows groups of goods pictures in a tabbed ViewPager, built from a parceled GoodsGroupModel and
 * an optional title taken from the intent extras. onCreate unpacks the model with fallbacks for a
 * missing one, links the tabs to the pager, names each tab after its group, and opens the pager on
 * the requested group. Whenever a page is selected or the adapter reports a picture, initTitle and
 * initDownload refresh the header and the save button from that picture. The companion
 * setArguments overloads write the same keys that the lazy properties read.
 */
package com.qualador.luban.goodspreview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.qualador.luban.goodspreview.databinding.ActivityGoodsGroupViewBinding
import com.google.android.material.tabs.TabLayout

/**
 * 实物图片查看页面
 */
class GoodsViewPagerActivity : AppCompatActivity() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding: ActivityGoodsGroupViewBinding by lazy {
        ActivityGoodsGroupViewBinding.inflate(layoutInflater)
    }

    /**
     * Null when the extra is absent; onCreate then falls back to an empty list and zero indexes.
     */
    private val goodsGroupModel by lazy {
        intent.getParcelableExtra<GoodsGroupModel>("KEY_GOODS_VIEW_MODEL")
    }

    /**
     * When this is non-null it takes priority, because initTitle returns early and never replaces
     * it with a type-based title.
     */
    private val pageTitle by lazy {
        intent.getStringExtra("KEY_GOODS_TITLE")
    }

    /**
     * Set to false for 2500 ms after the "only N groups" toast, so repeated drags do not stack
     * toasts.
     */
    private var canShowToast = true

    /**
     * The button shows only for type 1 with a non-null url. A null url hides it whatever the type,
     * and a click opens SaveImageBottomSheet for that url.
     */
    fun initDownload(picture: PicturesModel.Picture) {
        picture.url?.let { url ->
            binding.ivDownload.isVisible = picture.type == 1
            binding.ivDownload.setOnClickListener {
                val bottomSheet = SaveImageBottomSheet(url)
                bottomSheet.show(supportFragmentManager, "SaveImageBottomSheet")
            }
        } ?: run {
            binding.ivDownload.isVisible = false
        }
    }

    /**
     * For example, with no intent title a type 2 picture sets the header to "实物视频", and an unknown
     * type sets it to "实物".
     */
    fun initTitle(type: Int) {
        if (pageTitle != null) return

        when (type) {
            1 -> {
                binding.tvTitle.text = "实物图片"
            }
            2 -> {
                binding.tvTitle.text = "实物视频"
            }
            else -> {
                binding.tvTitle.text = "实物"
            }
        }
    }

    /**
     * Runs before super.onCreate so the content is laid out under a transparent status bar.
     */
    private fun setTransparent(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparent(window)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // This may be null here; initTitle fills the header later in that case.
        binding.tvTitle.text = pageTitle

        val mData = goodsGroupModel?.data ?: ArrayList()
        val mSelectIndex = goodsGroupModel?.selectIndex ?: 0
        val mChildIndex = goodsGroupModel?.childIndex ?: 0
        val mTotalSize = goodsGroupModel?.totalSize ?: 0

        binding.tabLayout.setupWithViewPager(binding.vpGroup)

        // Gives each group its starting picture. Only the initially selected group starts at
        // mChildIndex. For example, with selectIndex 2 and childIndex 3, group 2 starts at 3 and
        // group 0 starts at 0.
        val vpAdapter = GoodsGroupAdapter(mData) { index ->
            if (mSelectIndex == index) mChildIndex else 0
        }

        binding.vpGroup.adapter = vpAdapter
        binding.vpGroup.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Guards getTabAt in case the tab count is lower than the page position.
                if (position < binding.tabLayout.tabCount) {
                    val tab = binding.tabLayout.getTabAt(position)
                    if (null != tab) {
                        GoodsTracker.notifyEvent(tab.view, tab.text.toString())
                    }
                }

                vpAdapter.getCurPicture(position)?.let {
                    initTitle(it.type)
                    initDownload(it)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // onSelected is posted, so it runs after this scroll callback returns rather
                    // than inside it.
                    val fragmentPagerAdapter = binding.vpGroup.adapter as GoodsGroupAdapter
                    binding.vpGroup.post {
                        fragmentPagerAdapter.onSelected(binding.vpGroup)
                    }
                }
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // For example, with totalSize 8 and 5 groups loaded, dragging on group index 4
                    // while the adapter reports the last detail item shows "仅展示5组实物的图片".
                    val pageCount = mData.size
                    if (canShowToast && mTotalSize > pageCount) {
                        if (binding.vpGroup.currentItem + 1 == pageCount) {
                            if (vpAdapter.isLastDetailItem()) {
                                Toast.makeText(applicationContext, "仅展示${pageCount}组实物的图片", Toast.LENGTH_SHORT).show()
                                canShowToast = false
                                binding.vpGroup.postDelayed({
                                    canShowToast = true
                                }, 2500)
                            }
                        }
                    }
                }
            }
        })
        vpAdapter.setOnSelectPictureCallback { data ->
            initTitle(data.type)
            initDownload(data)
        }
        // Tabs beyond the number of group titles keep their default text.
        val mChildData = mData.map { it.title }.toTypedArray()

        for (i in 0 until binding.tabLayout.tabCount) {
            if (i < mChildData.size) {
                binding.tabLayout.getTabAt(i)?.text = mChildData[i]
            }
        }

        // An out-of-range selectIndex leaves the pager on its first page.
        if (mData.size > mSelectIndex) {
            binding.vpGroup.currentItem = mSelectIndex
        }

        // Exactly five groups use fixed tabs; any other count scrolls.
        if (mData.size == 5) {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
        // With zero or one group the tab bar is hidden.
        binding.flTab.isVisible = mData.size > 1

        // Only when mChildIndex is 0 is the header set here from the group's first picture; a
        // nonzero child index skips this block.
        if (mChildIndex == 0 && mData.size > mSelectIndex) {
            mData[mSelectIndex].pictures?.let {
                if (it.isNotEmpty()) {
                    val item = it[mChildIndex]
                    initTitle(item.type)
                    initDownload(item)
                }
            }
        }

        // Same deferred onSelected call as the idle-scroll path, made once for the initial page.
        binding.vpGroup.post {
            vpAdapter.onSelected(binding.vpGroup)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GoodsTracker.clear()
    }

    companion object {

        /**
         * The keys must match the strings read by goodsGroupModel and pageTitle.
         */
        fun setArguments(model: GoodsGroupModel?): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("KEY_GOODS_VIEW_MODEL", model)
            return bundle
        }

        fun setArguments(title: String, model: GoodsGroupModel?): Bundle {
            val bundle = Bundle()
            bundle.putString("KEY_GOODS_TITLE", title)
            bundle.putParcelable("KEY_GOODS_VIEW_MODEL", model)
            return bundle
        }

        /**
         * Wraps the urls into one untitled group, so the tab bar stays hidden, and passes defIndex
         * as the first GoodsGroupModel argument.
         */
        fun setArguments(
            title: String,
            urls: List<String>,
            defIndex: Int = 0
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("KEY_GOODS_TITLE", title)
            val pictures = urls.map { PicturesModel.Picture(url = it) }
            val group = GoodsGroupModel(defIndex, arrayListOf(GoodsGroupModel.Data("", pictures)))
            bundle.putParcelable("KEY_GOODS_VIEW_MODEL", group)
            return bundle
        }

        /**
         * No title is stored, so the header follows each picture's type through initTitle.
         */
        fun setArguments(pics: List<PicturesModel.Picture>, defIndex: Int = 0): Bundle {
            val bundle = Bundle()
            val group = GoodsGroupModel(defIndex, arrayListOf(GoodsGroupModel.Data("", pics)))
            bundle.putParcelable("KEY_GOODS_VIEW_MODEL", group)
            return bundle
        }
    }

}
