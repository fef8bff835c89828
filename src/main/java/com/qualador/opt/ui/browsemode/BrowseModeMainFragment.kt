/*
 * Shows the visitor-mode home page as a vertical list built from a fixed, in-memory row list. The
 * rows are created once with the fragment and handed to BrowseModeMainAdapter in onViewCreated.
 * The binding must already be set by onCreateView, because onViewCreated reads it. List order is
 * screen order: a banner, then four sections (each a title followed by a picture row or product
 * rows), then a closing footer.
 */
package com.qualador.opt.ui.browsemode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.opt.R
import com.qualador.opt.databinding.FragmentBrowseModeMainBinding
import java.math.BigDecimal

/**
 * 游客模式主页
 */
class BrowseModeMainFragment : Fragment() {

    /**
     * Built when the fragment is constructed, so recreating the view reuses these same rows.
     */
    private val dataList = arrayListOf<BrowseModeMainListData>().apply {
        add(
            ListTopPicture(R.drawable.banner_browse_mode_main)
        )
        add(
            SpecialAreaTitle(
                title = "全货专区",
                rightArrowTitle = "专场攻略",
                SpecialAreaType.quan_huo
            )
        )
        // Two pictures, so the adapter sizes them with the two-picture aspect ratio.
        add(
            PicLine(
                arrayListOf(
                    R.drawable.quan_huo_first,
                    R.drawable.quan_huo_second
                )
            )
        )
        add(
            SpecialAreaTitle(
                title = "靓机专区",
                rightArrowTitle = "专场攻略",
                SpecialAreaType.liang_ji
            )
        )
        add(
            PicLine(
                arrayListOf(
                    R.drawable.liangji_first,
                    R.drawable.liangji_second
                )
            )
        )
        add(
            SpecialAreaTitle(
                title = "独家货源专区",
                rightArrowTitle = "专场攻略",
                SpecialAreaType.du_jia_zi_yuan
            )
        )
        // Three pictures here, which switches the adapter to the three-picture aspect ratio and
        // narrower images.
        add(
            PicLine(
                arrayListOf(
                    R.drawable.dujia_first,
                    R.drawable.dujia_second,
                    R.drawable.dujia_third
                )
            )
        )
        // This section is followed by product rows rather than a picture row, and its title tap
        // lands in the adapter's else branch.
        add(
            SpecialAreaTitle(
                title = "一口价专区",
                rightArrowTitle = "专场攻略",
                SpecialAreaType.yi_kou_jia
            )
        )
        add(
            ProductItem(
                levelName = "A+",
                productName = "苹果 iPhone 13Pro Max 128G远峰蓝色",
                skuName = "国行｜保修≥330天｜A2785",
                price = BigDecimal(4746),
                1,
                R.drawable.tag_guanfang
            )
        )
        // No sixth argument is given here, so that parameter keeps its default value.
        add(
            ProductItem(
                levelName = "A1",
                productName = "苹果 iPhone 14 256G 蓝色",
                skuName = "国行｜保修≥330天｜A2785",
                price = BigDecimal(5583),
                1
            )
        )
        add(
            ProductItem(
                levelName = "A1",
                productName = "苹果 iPhone 13 mini 128G 午夜色",
                skuName = "国行｜保修≥330天｜A2785",
                price = BigDecimal(3182),
                1
            )
        )
        add(
            ProductItem(
                levelName = "A2",
                productName = "苹果 iPhone 14Plus 128G 紫色",
                skuName = "国行｜保修≥330天｜A2785",
                price = BigDecimal(5889),
                1,
                R.drawable.tag_disanfang
            )
        )
        add(
            ProductItem(
                levelName = "A2",
                productName = "苹果 iPhone 14Plus 512G 红色",
                skuName = "国行｜保修≥330天｜A2785",
                price = BigDecimal(7199),
                1,
                R.drawable.tag_disanfang
            )
        )
        // Last row: its holder binds nothing and only closes off the list.
        add(
            EmptyFooter()
        )
    }
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentBrowseModeMainBinding: FragmentBrowseModeMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBrowseModeMainBinding = FragmentBrowseModeMainBinding.inflate(inflater, container, false)
        return fragmentBrowseModeMainBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBrowseModeMainBinding.recyclerView.apply {
            // A vertical LinearLayoutManager lays the rows out top to bottom in list order.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = BrowseModeMainAdapter(dataList)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BrowseModeMainFragment {
            return BrowseModeMainFragment()
        }
    }
}
