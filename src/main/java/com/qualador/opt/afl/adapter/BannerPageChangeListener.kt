/*
 * Banner page listener that, on each page selection, looks up the background picture at that index
 * and passes it with the holder to adapter.cacheHeaderImageBg; scroll events are ignored.
 */
package com.qualador.opt.afl.adapter

import com.qualador.opt.optpublic.home.main.recyclerhome.data.MBanner
import com.youth.banner.listener.OnPageChangeListener

class BannerPageChangeListener(
    private val banner: MBanner,
    private val adapter: AFLHomeFloatHeadAdapter,
    private val holder: AFLHomeFloatHeadAdapter.BannerHolder
) :
    OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * With three pictures and position 4, getOrNull returns null instead of throwing.
     */
    override fun onPageSelected(position: Int) {
        // background may be null when the page has no matching picture
        adapter.cacheHeaderImageBg(banner.bannerBgPics.getOrNull(position), holder)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
