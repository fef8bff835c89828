/*
 * Keeps the header background in step with the banner: when a page is selected, that page's
 * background picture is passed to the adapter together with the bound holder.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

import com.qualador.opt.optpublic.home.main.recyclerhome.data.MBanner
import com.youth.banner.listener.OnPageChangeListener

/**
 * 首页头部banner图片监听改变
 */
class BannerPageChangeListener(
    private val itemData: MBanner,
    private val adapter: HomeFloatHeadAdapter,
    private val holder: HomeFloatHeadAdapter.BannerHolder
) : OnPageChangeListener {
    /**
     * Scroll state changes need no handling here.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Only the settled page matters, so intermediate scroll offsets are ignored.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // getOrNull gives null when there are fewer background pictures than pages, so the adapter
        // then receives null rather than an index error.
        val cacheBgImg = itemData.bannerBgPics.getOrNull(position)
        adapter.cacheHeaderImageBg(cacheBgImg, holder)
    }
}
