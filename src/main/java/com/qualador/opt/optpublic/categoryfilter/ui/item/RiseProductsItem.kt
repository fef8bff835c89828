/*
 * Draws product rows whose names can be followed by up to two tag images. Placing the icons needs
 * the row width, which is cached in itemWidth. Before the first layout, placement is deferred with
 * post. The bean is tagged on the row so that a deferred update skips a row that has since been
 * reused.
 */
package com.qualador.opt.optpublic.categoryfilter.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.imageloader.loadImage
import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.luban.linkageview.picker.PickerView
import com.qualador.luban.linkageview.picker.item.DefaultPickerItem
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem

/**
 * 型号选择器样式，包含飙升
 *
 */
class RiseProductsItem() : DefaultPickerItem() {

    /**
     * Holds the last nonzero row width. It is shared by every row this item binds, so once one row
     * is measured, later binds can place icons at once.
     */
    private var itemWidth = 0

    override fun getItemView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.view_picker_item_rise, viewGroup, false)
    }

    override fun onBind(
        itemView: View,
        bean: IPickerData,
        index: Int,
        select: Int,
        pickerView: PickerView
    ) {
        super.onBind(itemView, bean, index, select, pickerView)
        val context = itemView.context

        // Each bind first resets the right padding to 12dp, so a reused row only gets the wider
        // 33dp icon padding back when it has tags.
        val tvName = itemView.findViewById<TextView>(R.id.tvName)
        val icons = itemView.findViewById<View>(R.id.icons)
        val ivRise0 = itemView.findViewById<ImageView>(R.id.ivRise0)
        val ivRise1 = itemView.findViewById<ImageView>(R.id.ivRise1)
        // Records the bean this row is currently bound to.
        itemView.setTag(R.id.icons, bean)
        //处理字数少的情况
        tvName.setPadding(
            tvName.paddingLeft,
            tvName.paddingTop,
            dp2px(context, 12f),
            tvName.paddingBottom
        )
        //处理图片宽度的问题
        if (bean is FilterProductsItem) {
            // 获取标签
            val productTags = bean.productTags
            // 有数据才显示
            if (!productTags.isNullOrEmpty()) {
                // Only the first two tags are shown; with a single tag, ivRise1 is hidden with
                // invisible().
                ivRise0.loadImage(productTags[0])
                if (productTags.size > 1) {
                    ivRise1.loadImage(productTags[1])
                    ivRise1.visible()
                } else {
                    ivRise1.invisible()
                }
                // Gives the x-position where the name text ends inside the row; the 33dp right
                // padding set next reserves room for the icons.
                val measureWidth =
                    tvName.paint.measureText(bean.productName?.toString()) + tvName.paddingLeft
                tvName.setPadding(
                    tvName.paddingLeft,
                    tvName.paddingTop,
                    dp2px(context, 33f),
                    tvName.paddingBottom
                )
                // A zero width means the row has not been laid out yet, so only real widths update
                // the cache.
                if (itemView.width > 0) {
                    itemWidth = itemView.width
                }
                // 宽度大于0，显示在已知数值设置位置
                if (itemWidth > 0) {
                    //因TextView自动换行原因，文字内容宽度>=TextView宽度
                    val textViewWidth = itemWidth - tvName.paddingLeft - tvName.paddingRight
                    // Assume 33dp = 99px, 4dp = 12px, a 30px left padding and a 300px row, which
                    // gives a 171px text area. A 100px name gives measureWidth 130 and marginStart
                    // 142. A 200px name gives 230, which is at least 171, so the icons are pinned
                    // at 171 + 30 + 12 = 213.
                    if (measureWidth >= textViewWidth) {
                        setMarginStart(icons, textViewWidth + tvName.paddingLeft + dp2px(context, 4f))
                    } else {
                        setMarginStart(
                            icons,
                            (measureWidth.toInt()) + dp2px(context, 4f)
                        )
                    }
                    icons.visible()
                    // 小于等于0时，获取宽度后再设置位置
                } else {
                    icons.gone()
                    itemView.post {
                        // The row may be rebound to another bean before this runs, and the tag
                        // check skips it then; measureWidth from this bind is reused.
                        if (itemView.getTag(R.id.icons) !== bean) return@post
                        itemWidth = itemView.width
                        val textViewWidth = itemWidth - tvName.paddingLeft - tvName.paddingRight
                        if (measureWidth >= textViewWidth) {
                            setMarginStart(icons, textViewWidth + tvName.paddingLeft + dp2px(context, 4f))
                        } else {
                            setMarginStart(
                                icons,
                                (measureWidth.toInt()) + dp2px(context, 4f)
                            )
                        }
                        icons.visible()
                    }
                }
            } else {
                // With no tags the icons container is hidden and the 12dp right padding stays.
                icons.gone()
            }
        }
    }

    /**
     * 设置MarginStart
     *
     * @param view 需要设置的view
     * @param marginStart MarginStart值
     */
    private fun setMarginStart(view: View, marginStart: Int) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginStart = marginStart
        // Reassigning layoutParams makes the view request a new layout, so the new margin takes
        // effect.
        view.layoutParams = lp
    }

    override fun getCheckedTextView(itemView: View): CheckedTextView {
        return itemView.findViewById(R.id.tvName)
    }

    override fun getCountTextView(itemView: View): TextView {
        return itemView.findViewById(R.id.tvCount)
    }

}
