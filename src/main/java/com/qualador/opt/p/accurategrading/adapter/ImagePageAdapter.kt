/*
 * Builds every page up front as one ImageView per URL in the model, sized to fill its parent and
 * loaded through GlideLoader. The pager then only attaches and detaches these cached views by
 * position, so the page count equals the number of URLs.
 */
package com.qualador.opt.p.accurategrading.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.opt.p.accurategrading.model.TextAndImageModel

/**
 * Pager adapter showing one full-size image per URL of the model.
 * */
class ImagePageAdapter(val context: Context, textAndImageModel: TextAndImageModel) : PagerAdapter() {

    /**
     * Holds one view per URL in URL order, so a list index equals the pager position.
     */
    val views = mutableListOf<ImageView>()

    init {
        textAndImageModel.listUrl.forEach {
            ImageView(context).run {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
                GlideLoader.load(context, this, it.url)
                scaleType = ImageView.ScaleType.FIT_CENTER
                views.add(this)
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    /**
     * This check matches because instantiateItem returns the view itself as the page key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
