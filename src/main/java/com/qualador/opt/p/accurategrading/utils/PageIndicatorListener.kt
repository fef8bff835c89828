/*
 * Moves the enabled state of the indicator dots in a LinearLayout to match the selected ViewPager
 * page. The last selected index lives in the shared PopWindowSheetUtils.mNum.
 */
package com.qualador.opt.p.accurategrading.utils

import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class PageIndicatorListener(private val ll: LinearLayout) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {

        // The old dot is disabled first. If no dot exists at the new position, no dot stays
        // enabled and mNum keeps its old value.
        if (ll.getChildAt(PopWindowSheetUtils.mNum) != null) {//这个需要判断不然在第一页滑走后会有空指针
            ll.getChildAt(PopWindowSheetUtils.mNum).isEnabled = false//上一个点是disable
            if (ll.getChildAt(position) != null) {//滑动引起onpagerChange时可能会空指针，不是每一个点都在第一页的时候在屏幕上第二次加载的
                ll.getChildAt(position).isEnabled = true //新选择的是enabled）
                PopWindowSheetUtils.mNum = position
            }
        }
    }
}
