/*
 * A row with a title, a description and an optional right arrow, set from XML attributes or from
 * its three properties. Each setter writes straight into the inflated child views, so the layout
 * must exist before any setter runs. That is why init inflates first.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualador.opt.optpublic.R

class DetailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var title: String? = null
        set(value) {
            findViewById<TextView>(R.id.detail_title_tv).text = value
            field = value
        }

    var desc: String? = null
        set(value) {
            findViewById<TextView>(R.id.detail_desc_tv).text = value
            field = value
        }

    /**
     * False makes the row unclickable and clears the description's drawables. True shows the arrow
     * on the description's right side.
     */
    var guideEnable: Boolean = true
        set(value) {
            isClickable = value
            if (!value) {
                this.findViewById<TextView>(R.id.detail_desc_tv).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                this.findViewById<TextView>(R.id.detail_desc_tv).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_person_arrow_right), null)
            }
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.detail_desc_item_layout, this)
        // A missing title or desc gives null text, and a missing guide_enable counts as true. The
        // typed array is recycled once all three are read.
        var typeArray = context.obtainStyledAttributes(attrs, R.styleable.DetailItemView)
        title = typeArray.getString(R.styleable.DetailItemView_title)
        desc = typeArray.getString(R.styleable.DetailItemView_desc)
        guideEnable = typeArray.getBoolean(R.styleable.DetailItemView_guide_enable,true)
        typeArray.recycle()
    }
}
