/*
 * Supplies a ViewPager with one page per entry in titleArray, returning that string as the page
 * title. Each page itself is a blank View.
 */
package com.qualador.opt.seller.order.productdetails.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 *
 * Desc: ViewPager的适配器
 *
 */


class ProductDetailViewPagerAdapter(val titleArray: Array<String>, val context: Context) : PagerAdapter() {

    override fun getCount(): Int {
        return titleArray.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * A fresh empty View is returned as the page object. isViewFromObject can therefore match
     * pages by plain equality, since page and view are the same object.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        return View(context)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return titleArray[position]
    }
}
