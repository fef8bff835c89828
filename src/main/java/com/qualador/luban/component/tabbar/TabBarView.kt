/*
 * A FrameLayout that hosts a horizontal RecyclerView of segment tabs built from a list of
 * TabBarModel. The constructor inflates and attaches the binding, so it is ready before
 * showTabBarListItem is called. That method hides the whole view for a null or empty list.
 * Otherwise it waits for a layout pass, then installs a TabBarAdapter whose cells share the list
 * width equally and which forwards item clicks.
 */
package com.qualador.luban.component.tabbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.luban.R
import com.qualador.luban.component.tabbar.adapter.TabBarAdapter
import com.qualador.luban.component.tabbar.model.TabBarModel
import com.qualador.luban.databinding.TabBarViewBinding
import com.qualador.luban.kernel.ILuBanView

class TabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ILuBanView {

    lateinit var binding: TabBarViewBinding

    init {
        initView()
    }

    override fun initView() {
        // Inflated with attachToRoot false and added explicitly below, so the binding root becomes
        // this FrameLayout's only child.
        binding = TabBarViewBinding.inflate(LayoutInflater.from(context), this, false)
        binding.rvSegmnet.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        addView(binding.root)
    }

    /**
     * 展示分段标签：列表为空时隐藏，tabBarStyle 为 1 时使用红色选中样式
     */
    fun showTabBarListItem(
        tabBarList: List<TabBarModel>? = null,
        onClickItem: ((Int) -> Unit)? = null,
        tabBarStyle: Int = 0
    ) {
        binding.apply {
            if (tabBarList.isNullOrEmpty()) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                // 等布局完成后才能拿到列表宽度，按标签数均分
                rvSegmnet.post {
                    val tabAdapter = TabBarAdapter(tabBarList).apply {
                        this.onClickItem = onClickItem
                        // Integer division: a 1080 px list with 4 tabs gives 270 px per cell; any
                        // remainder pixels are dropped.
                        this.clSegmentWidth = rvSegmnet.width / tabBarList.size
                        // Style 1 selects with a red background and white text and also makes
                        // unselected labels bold; any other value keeps the adapter's defaults.
                        if (tabBarStyle == 1) {
                            bgResSelected = R.drawable.bg_tab_bar_segment_select_red
                            textColorSelected = Color.parseColor("#FFFFFF")
                            typefaceUnSelected = true
                        }
                    }
                    rvSegmnet.adapter = tabAdapter
                }
            }
        }
    }

    @Keep
    data class Tag(
        val code: Int = 0,
        val description: String? = "",
        val name: String = "",
        val order: Int = 0,
        val type: Int,
        val tagSorted: Int,
    )
}
