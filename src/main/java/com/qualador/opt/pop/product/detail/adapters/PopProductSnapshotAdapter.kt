/*
 * Shows each picture as a square sized to the screen width minus 16dp on both sides, with a 16dp
 * bottom margin. For example, a 1080px screen at density 3 gives 16dp = 48px, so each image is 984
 * by 984. The margins are applied only when the item's layout params support them, and a null item
 * binds nothing.
 */
package com.qualador.opt.pop.product.detail.adapters

import android.view.ViewGroup
import android.widget.ImageView

import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.luban.goodspreview.PicturesModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PopProductSnapshotAdapter(layoutResId: Int) :
    BaseQuickAdapter<PicturesModel.Picture, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: PicturesModel.Picture?) {
        if (item != null) {
            // The item layout's root view must itself be an ImageView, or this cast throws.
            val imageView = helper.itemView as ImageView
            val width =
                ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(16f) * 2
            helper.itemView.layoutParams.width = width
            helper.itemView.layoutParams.height = width
            if (helper.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                (helper.itemView.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMargins(
                        ScreenUtils.dip2px(16f), 0,
                        ScreenUtils.dip2px(16f), ScreenUtils.dip2px(16f)
                    )
            }
            helper.itemView.requestLayout()
            GlideLoader.load(mContext, imageView, item.url + "?")
        }
    }
}
